package messaging;

/**
 * Receives a decoded reply on a {@link channels.BasicMessageChannel}: the answer to a message that
 * was sent, or the answer a handler gives.
 */
public interface MessageReply {

    void onReply(Object reply);
}
