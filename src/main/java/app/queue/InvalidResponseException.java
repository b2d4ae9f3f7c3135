/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.queue;

public final class InvalidResponseException extends Exception {
    public InvalidResponseException(String message) {
        super(message);
    }
}
