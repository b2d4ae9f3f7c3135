package discovery;

/** A discovery document lacks a required field. */
public final class MissingFieldException extends Exception {
    public final String fieldName;

    public MissingFieldException(String fieldName) {
        super("Missing mandatory configuration field: " + fieldName);
        this.fieldName = fieldName;
    }
}
