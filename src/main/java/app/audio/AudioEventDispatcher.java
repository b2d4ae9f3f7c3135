package app.audio;

import android.os.Handler;

/** Sends an audio renderer's events to its listener on the listener's handler. */
public class AudioEventDispatcher {

    public final Handler handler;
    public final AudioEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
