package messaging;

import java.nio.ByteBuffer;

import messenger.TaskQueueOptions;
import selnolix.Marker;

/**
 * Sends binary messages to Dart and routes Dart's messages on a channel to one handler.
 */
public interface BinaryMessenger2 {

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, MessageReplyHandler callback);

    void setMessageHandler(String channel, BinaryMessenger handler);

    void setMessageHandler(String channel, BinaryMessenger handler, Marker taskQueue);

    Marker makeBackgroundTaskQueue(TaskQueueOptions options);
}
