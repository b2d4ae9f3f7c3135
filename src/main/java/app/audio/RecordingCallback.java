package app.audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Notes when the system silences or unsilences the stream's record (API 29 and above). */
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {

    private final BufferedAudioStream stream;

    public RecordingCallback(BufferedAudioStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
                stream.silenced.set(config.isClientSilenced());
                break;
            }
        }
    }
}
