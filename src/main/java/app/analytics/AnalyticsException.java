/*
 * Throwable carrying an error code beside its message; getMessage returns the message given to
 * this constructor, not one stored by Throwable.
 */
package app.analytics;

public final class AnalyticsException extends Throwable {
    public final String errorCode;

    public final String message;

    public AnalyticsException(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
