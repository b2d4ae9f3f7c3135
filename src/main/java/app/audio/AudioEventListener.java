package app.audio;

/** Hears of an audio renderer's audio tracks. */
public interface AudioEventListener {
    void onAudioTrackReleased(AudioTrackInfo trackInfo);
}
