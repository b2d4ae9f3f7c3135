package rtsp;

import errors.ErrorResponse;

/** The server refused the transport asked for (461 to a SETUP without TCP). */
public final class TransportError extends ErrorResponse {
    public TransportError(String message) {
        super(message);
    }
}
