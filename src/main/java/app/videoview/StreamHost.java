package app.videoview;

import androidx.lifecycle.Observer;

/** A video view's host: its listener hears each new media source. */
public final class StreamHost {
    public final Observer<Object> listener;

    public StreamHost(Observer<Object> listener) {
        this.listener = listener;
    }
}
