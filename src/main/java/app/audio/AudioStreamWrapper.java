package app.audio;

/** Wraps the audio stream a recording reads from. */
public final class AudioStreamWrapper {

    public final BufferedAudioStream stream;

    public AudioStreamWrapper(BufferedAudioStream stream) {
        this.stream = stream;
    }
}
