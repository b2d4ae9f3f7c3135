package app.audioapi;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

/** AudioRecord calls of API 29 and above. */
public final class AudioRecordCompat {

    private AudioRecordCompat() {
    }

    public static void registerCallback(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
