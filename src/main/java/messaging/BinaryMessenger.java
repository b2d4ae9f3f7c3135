package messaging;

import java.nio.ByteBuffer;

/**
 * Handles the binary messages that Dart sends on one channel. The reply must be sent once.
 */
public interface BinaryMessenger {

    void onMessage(ByteBuffer message, MessageReplyHandler reply);
}
