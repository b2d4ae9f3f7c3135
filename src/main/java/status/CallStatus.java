package status;

/** The status a call or transport ends with: a code and a description. */
public final class CallStatus {
    public static final CallStatus CLOSED = new CallStatus("UNAVAILABLE", null);

    public final String code;
    public final String description;

    private CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
