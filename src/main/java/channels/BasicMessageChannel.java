package channels;

import android.util.Log;

import messaging.BinaryMessenger2;
import messaging.MessageCodec;
import messaging.MessageHandler;
import messaging.MessageReply;
import selnolix.Marker;

/**
 * Messages of one codec on a named channel, both ways, each with an optional reply.
 */
public final class BasicMessageChannel<T> {
    private static final String TAG = "BasicMessageChannel";

    private final BinaryMessenger2 messenger;
    public final String name;
    public final MessageCodec<T> codec;
    private final Marker taskQueue;

    public BasicMessageChannel(BinaryMessenger2 messenger, String name, MessageCodec<T> codec) {
        this(messenger, name, codec, null);
    }

    public BasicMessageChannel(BinaryMessenger2 messenger, String name, MessageCodec<T> codec, Marker taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(T message) {
        send(message, null);
    }

    /** Sends to Dart; callback, when given, gets Dart's decoded reply. */
    @SuppressWarnings("unchecked")
    public void send(T message, MessageReply callback) {
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : reply -> {
            try {
                callback.onReply(codec.decodeMessage(reply));
            } catch (RuntimeException e) {
                Log.e(TAG + "#" + name, "Failed to handle message reply", e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null, taskQueue);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            try {
                handler.handleMessage(codec.decodeMessage(message),
                        answer -> reply.reply(codec.encodeMessage((T) answer)));
            } catch (RuntimeException e) {
                Log.e(TAG + "#" + name, "Failed to handle message", e);
                reply.reply(null);
            }
        }, taskQueue);
    }
}
