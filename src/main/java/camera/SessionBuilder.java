package camera;

import java.util.ArrayList;
import java.util.List;

/** Collects the session configurations that make up one capture session. */
public final class SessionBuilder {
    private final List<SessionObject> sessions = new ArrayList<>();

    public void add(SessionObject sessionConfig) {
        sessions.add(sessionConfig);
    }
}
