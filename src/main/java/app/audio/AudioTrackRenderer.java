package app.audio;

/** An audio renderer and the dispatcher of its events. */
public class AudioTrackRenderer {

    public final AudioEventDispatcher playerSession;

    public AudioTrackRenderer(AudioEventDispatcher playerSession) {
        this.playerSession = playerSession;
    }
}
