package parsing;

import java.io.IOException;

/** An RTSP message that can't be read. */
public final class RtspException extends IOException {
    private RtspException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RtspException create(String message, Throwable cause) {
        return new RtspException(message, cause);
    }
}
