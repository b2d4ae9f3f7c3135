package messaging;

import java.nio.ByteBuffer;

/**
 * Turns the values sent on a message channel into bytes and back.
 */
public interface MessageCodec<T> {

    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
