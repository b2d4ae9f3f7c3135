package bg;

import com.solretix.crypto.LoggingEvents;

/**
 * An SDK error: its number, a severity (0 for none) and a detail text; without a detail the
 * number's standard text is its description.
 */
public final class ErrorDetail implements LoggingEvents.LogEvent {
    public final int code;
    public final int severity;
    public final String detail;

    public ErrorDetail(int code) {
        this(code, 0, null);
    }

    public ErrorDetail(int code, int severity, String detail) {
        this.code = code;
        this.severity = severity;
        this.detail = detail;
    }

    /** The standard text of an error number. */
    public static String describe(int code) {
        switch (code) {
            case 10601: return "Invalid transition: Continue is not allowed before a successful Init";
            case 10603: return "Continue: the transaction ID is empty";
            case 10604: return "Continue: the payload is empty";
            case 10605: return "Continue: the payload could not be read";
            case 10606: return "Continue: the payload is not a valid challenge";
            case 10607: return "Continue: the challenge screen kind is not enabled";
            case 10610: return "Continue: the payload is not valid JSON";
            case 10617: return "Continue: a required value is missing";
            case 10620: return "Challenge: the ACS could not be reached or answered badly";
            case 10701: return "Init: the server JWT is empty";
            case 10702: return "Init: the service refused the server JWT";
            case 10703: return "Init: the service could not be reached";
            case 10704: return "Init: the SDK is not configured";
            case 10705: return "Init: the server JWT is malformed";
            default: return "Error " + code;
        }
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return detail != null ? detail : describe(code);
    }

    @Override
    public String toString() {
        return code + ": " + getDescription();
    }
}
