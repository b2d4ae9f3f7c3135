package app.queue;

import com.google.android.gms.internal.measurement.b4_2;
import com.solretix.crypto.jd_2;

import emoji.font.p_2;

import engine.QueueItEngine;

/**
 * Built with a kind (1): the Queue-it engine the app builds, holding the app's queue listener
 * (engineSupport), the launcher that asks the server, and the waiting room (engine). Built with
 * (engine, listener, flag): the launcher's listener, which turns the server's answer into the
 * waiting room or a listener call. Also an image writer's state (active, imageWriter).
 */
public final class ImageWriterState {
    public int kind;
    public b4_2 engineSupport;
    public Object launcher;
    public QueueItEngine engine;

    public ImageWriterState owner;
    public b4_2 listener;
    public boolean flag;

    public Object active;
    public Object imageWriter;

    public ImageWriterState(int kind) {
        this.kind = kind;
    }

    public ImageWriterState(ImageWriterState owner, b4_2 listener, boolean flag) {
        this.owner = owner;
        this.listener = listener;
        this.flag = flag;
    }

    /**
     * The server's answer: a queue page opens the waiting room; without one, a disabled queue is
     * reported as disabled and any other state as passed, with the token the server gave.
     */
    public void onEnqueued(String queueUrl, String targetUrl, String redirectType, String token) {
        if (queueUrl != null && !queueUrl.isEmpty()) {
            owner.engine.showQueue(queueUrl, targetUrl);
        } else if (ProtectionMode.disabled.name().equals(redirectType)) {
            listener.A(new jd_2(token));
        } else {
            listener.B(new p_2(token, 4));
        }
    }

    public void fail(String message, ErrorType errorType) {
        listener.z(message, errorType);
    }
}
