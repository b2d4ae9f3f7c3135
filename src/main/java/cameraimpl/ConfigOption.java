package cameraimpl;

/** A key of a use case's configuration, by its id. */
public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
