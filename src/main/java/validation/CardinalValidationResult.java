package validation;

/** The outcome of a 3-D Secure step: its action code, an error number (0 for none) and a message. */
public final class CardinalValidationResult {
    private final CardinalActionCode actionCode;
    private final int errorNumber;
    private final String message;

    public CardinalValidationResult(CardinalActionCode actionCode, int errorNumber, String message) {
        this.actionCode = actionCode;
        this.errorNumber = errorNumber;
        this.message = message;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return actionCode + " (" + errorNumber + "): " + message;
    }
}
