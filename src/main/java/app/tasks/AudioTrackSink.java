package app.tasks;

import android.media.AudioTrack;
import android.os.Handler;

import app.audio.AudioTrackInfo;

import com.solretix.crypto.hp_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The audio output's track releases: each runs on one shared executor, which is shut down when the
 * last pending release is done (TaskDispatcher kind 0).
 */
public final class AudioTrackSink {

    public static final Object releaseLock = new Object();
    /** Releases queued and not yet done; changed only under releaseLock. */
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioTrackSink() {
    }

    /** Flushes and releases the track off the caller's thread; the listener is told on the handler. */
    public static void releaseAsync(AudioTrack track, hp_2 listener, Handler handler, AudioTrackInfo config) {
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleaseCount++;
            releaseExecutor.execute(new TaskDispatcher(track, listener, handler, config, 0));
        }
    }
}
