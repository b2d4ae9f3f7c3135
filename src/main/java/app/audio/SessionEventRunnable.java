package app.audio;

/** One audio event delivered to the dispatcher's listener, picked by kind (9: a track was released). */
public final class SessionEventRunnable implements Runnable {

    private final AudioEventDispatcher session;
    private final Object argument;
    private final int kind;

    public SessionEventRunnable(AudioEventDispatcher session, Object argument, int kind) {
        this.session = session;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            session.listener.onAudioTrackReleased((AudioTrackInfo) argument);
        }
    }
}
