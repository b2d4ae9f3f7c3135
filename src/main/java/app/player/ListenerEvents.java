package app.player;

import java.util.LinkedHashMap;
import java.util.Map;

/** The player's listener calls, by event id: the last one sent of each. */
public final class ListenerEvents {
    public final Map<Integer, Object> sent = new LinkedHashMap<>();

    public void sendEvent(int eventId, Object event) {
        sent.put(eventId, event);
    }
}
