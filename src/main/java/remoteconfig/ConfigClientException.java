package remoteconfig;

/** A remote config failure on the client's side (for example a config it cannot read). */
public class ConfigClientException extends ConfigException {
    public ConfigClientException(String message) {
        super(message);
    }

    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
