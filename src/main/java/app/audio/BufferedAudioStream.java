package app.audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An audio stream over an AudioRecord. Its callback and executor are set while it is stopped; on
 * API 29 and above a recording callback tells it when the system silences the record.
 */
public final class BufferedAudioStream {

    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    /** Whether the system silences the record now. */
    public final AtomicBoolean silenced = new AtomicBoolean(false);
    public Object callback;
    public Executor callbackExecutor;
    public RecordingCallback recordingCallback;

    public BufferedAudioStream(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
