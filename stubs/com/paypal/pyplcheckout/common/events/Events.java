// Stand-in for the PayPal checkout SDK's event bus (com.paypal.pyplcheckout.common.events.Events):
// listeners by event type, each event handed to them in the order they listened. The SDK is not
// served by any registry.
package com.paypal.pyplcheckout.common.events;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class Events {
    private static final Events INSTANCE = new Events();

    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);

    public static Events getInstance() {
        return INSTANCE;
    }

    public synchronized void listen(EventType eventType, EventListener listener) {
        listeners.computeIfAbsent(eventType, type -> new ArrayList<>()).add(listener);
    }

    public void fire(EventType eventType, ResultData resultData) {
        List<EventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.getOrDefault(eventType, new ArrayList<>()));
        }
        for (EventListener listener : current) {
            listener.onEvent(eventType, resultData);
        }
    }

    /** Drops every listener: a finished checkout's views hear nothing more. */
    public synchronized void clear() {
        listeners.clear();
    }
}
