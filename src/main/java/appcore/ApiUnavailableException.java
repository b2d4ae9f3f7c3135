package appcore;

/** An optional Firebase API (Auth, App Check) that the app does not include. */
public class ApiUnavailableException extends Exception {
    public ApiUnavailableException(String message) {
        super(message);
    }
}
