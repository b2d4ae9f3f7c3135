package encoding;

/** An encoder configuration the encoder cannot take. */
public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
