package messaging;

import java.nio.ByteBuffer;

/**
 * Receives the binary answer to a message; null when there is none.
 */
public interface MessageReplyHandler {

    void reply(ByteBuffer reply);
}
