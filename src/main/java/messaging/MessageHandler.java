package messaging;

/**
 * Handles the decoded messages of a {@link channels.BasicMessageChannel}.
 */
public interface MessageHandler {

    void handleMessage(Object message, MessageReply reply);
}
