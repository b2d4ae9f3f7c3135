/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package v3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package v3;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a looper, whose messages are built first and sent after.
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Looper looper, Handler.Callback callback) {
        this.handler = new Handler(looper, callback);
    }

    public Message obtainMessage(int what, Object obj) {
        return new Message(this.handler.obtainMessage(what, obj));
    }

    /** A message of this handler, not yet sent. */
    public static final class Message {
        private final android.os.Message message;

        Message(android.os.Message message) {
            this.message = message;
        }

        public void send() {
            this.message.sendToTarget();
        }
    }
}
