/*
 * Failure categories paired with a message when a queue request or connection fails.
 */
package app.queue;

public enum ErrorType {
    NO_CONNECTION,
    INVALID_RESPONSE,
    SSL_ERROR,
    Queueit_NotAvailable
}
