package session;

import java.util.ArrayList;
import java.util.List;

/** A playback session: its state is read only once the session is ready. */
public final class PlaybackSession {
    public final State state = new State();
    private boolean released;

    public void release() {
        released = true;
    }

    /** Throws when the session was released. */
    public void ensureReady() {
        if (released) {
            throw new IllegalStateException("Session released");
        }
    }

    public static final class State {
        public final List<Object> entries = new ArrayList<>();
    }
}
