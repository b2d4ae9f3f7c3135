package status;

/** The status a call or transport ends with: a code and a description. */
public final class CallStatus {
    public static final CallStatus CLOSED = new CallStatus("UNAVAILABLE", null);
    public static final CallStatus AUTH_FAILURE = new CallStatus("UNAUTHENTICATED", "Failed computing credential metadata");

    public final String code;
    public final String description;

    /** What made the call fail, when known. */
    public final Throwable cause;

    private CallStatus(String code, String description) {
        this(code, description, null);
    }

    private CallStatus(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public CallStatus withCause(Throwable cause) {
        return new CallStatus(code, description, cause);
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description, cause);
    }
}
