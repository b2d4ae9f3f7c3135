package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import builder.MessageBuilder;

import collect.ImmutableList;

import credentials.Credentials;

import errors.ErrorResponse;

import handlers.StreamHandler;

import reporting.ErrorReporter;

/**
 * An RTSP client session: the requests awaiting replies (by CSeq), its state (-1 closed, 0 init,
 * 1 ready, 2 playing), its id and timeout, and the listener told of its progress.
 */
public final class RtspSession {
    /** Told of the session's progress. */
    public interface Listener {
        void onDescribe(MessageBuilder response);

        void onPlay(long startUs, ImmutableList tracks);

        void onPaused();

        void onError(ErrorResponse error);
    }

    public final String userAgent;
    public final SocketWriter connection;
    public final Listener listener;
    public final SparseArray<PendingRequest> pending = new SparseArray<>();
    public final StreamHandler sender;
    public final ErrorReporter errors;
    public Uri uri;
    public String sessionId;
    public int state = 0;
    public long timeoutMs = 60000L;
    public long seekTime = -9223372036854775807L;
    public KeepAliveTask keepAliveTask;
    public Credentials auth;
    public boolean authRetried;
    public RtspUtils.Challenge challenge;

    public RtspSession(Uri uri, String userAgent, SocketWriter connection, Listener listener) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.connection = connection;
        this.listener = listener;
        this.auth = RtspUtils.parseCredentials(uri);
        this.sender = new StreamHandler(this);
        this.errors = (message, cause) -> notifyError(this, cause == null ? new ErrorResponse(message) : new ErrorResponse(cause));
    }

    /** Starts the session: OPTIONS (method 4) first; its reply sends DESCRIBE. */
    public void start() {
        sender.send(sender.createRequest(4, sessionId, java.util.Collections.emptyMap(), uri));
    }

    /** Keeps the set-up session alive at half its timeout, once. */
    public void scheduleKeepAlive() {
        if (keepAliveTask == null) {
            keepAliveTask = new KeepAliveTask(this, timeoutMs / 2L);
        }
        if (!keepAliveTask.started) {
            keepAliveTask.started = true;
            keepAliveTask.handler.postDelayed(keepAliveTask, timeoutMs / 2L);
        }
    }

    public void onDescribe(MessageBuilder response) {
        listener.onDescribe(response);
    }

    public void onPaused() {
        state = 1;
        listener.onPaused();
    }

    /** Ends the session with the error: the keep-alive stops and the listener is told. */
    public static void notifyError(RtspSession session, ErrorResponse error) {
        if (session.keepAliveTask != null) {
            session.keepAliveTask.stop();
            session.keepAliveTask = null;
        }
        session.state = -1;
        session.listener.onError(error);
    }
}
