package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Keeps a playing session alive: every interval it sends OPTIONS (method 4). */
public final class KeepAliveTask implements Runnable {
    private final RtspSession session;
    private final long interval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean started;

    public KeepAliveTask(RtspSession session, long interval) {
        this.session = session;
        this.interval = interval;
    }

    @Override
    public void run() {
        session.sender.send(session.sender.createRequest(4, session.sessionId, Collections.emptyMap(), session.uri));
        handler.postDelayed(this, interval);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(this);
    }
}
