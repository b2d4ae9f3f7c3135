package camera;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Tracks the capture sessions: those configured and those open. */
public final class CameraSessionManager {
    public final Object lock = new Object();
    public final Set sessions = new LinkedHashSet();
    public final List configured = new ArrayList();

    public void removeSession(CameraSessionEntry entry) {
        synchronized (lock) {
            configured.remove(entry);
        }
    }
}
