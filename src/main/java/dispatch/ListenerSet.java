package dispatch;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The captures listening for results. */
public final class ListenerSet {
    public final Set<CaptureSession> listeners = new CopyOnWriteArraySet<>();
}
