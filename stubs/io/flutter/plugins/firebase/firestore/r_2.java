// Stand-in for io.flutter.plugins.firebase.firestore.r_2, an obfuscated class of the app's build
// (the pigeon Result the FlutterFire and other plugins' host calls answer through; the kind says
// which call it serves) that no published jar holds. Members are added as callers need them.
package io.flutter.plugins.firebase.firestore;

import java.util.List;

import app.bridge.ViewMessageHandler;
import messaging.MessageReply;

public final class r_2 {
    private final List<Object> wrapped;
    private final MessageReply reply;
    public final int kind;

    public r_2(List<Object> wrapped, MessageReply reply, int kind) {
        this.wrapped = wrapped;
        this.reply = reply;
        this.kind = kind;
    }

    /** Answers with the result, in the one-element success list. */
    public void success(Object result) {
        wrapped.add(0, result);
        reply.onReply(wrapped);
    }

    /** Answers with the error's code, message and details. */
    public void a(Throwable error) {
        reply.onReply(ViewMessageHandler.Companion.wrapError(error));
    }

    /** The same as {@link #a}: answers with the error. */
    public void b(Throwable error) {
        a(error);
    }
}
