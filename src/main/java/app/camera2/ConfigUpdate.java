package app.camera2;

/** A new value for one of the camera's settings. */
public final class ConfigUpdate {
    public final String key;
    public final Object value;

    public ConfigUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
