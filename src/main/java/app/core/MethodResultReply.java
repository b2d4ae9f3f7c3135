package app.core;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;

import messaging.MessageReplyHandler;

/**
 * Kind 1: the result of a method call on the channel that holder (a DelegateHolder) serves; each
 * answer is encoded with that channel's codec and sent back as the reply.
 */
public final class MethodResultReply implements ResultWrapper {
    public final int kind;
    private final DelegateHolder holder;
    private final MessageReplyHandler reply;

    public MethodResultReply(int kind, DelegateHolder holder, MessageReplyHandler reply) {
        this.kind = kind;
        this.holder = holder;
        this.reply = reply;
    }

    private MethodCodec codec() {
        return ((MethodChannel) holder.secondary).codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec().encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(codec().encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
