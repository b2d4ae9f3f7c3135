package components;

import app.event.listener.Subscriber;

import inject.SubscriberHandler;

/**
 * A subscriber provided later: until then delegate is EMPTY and handler waits for it; it can be
 * provided once.
 */
public final class DeferredSubscriber {
    /** The delegate before one is provided: delivers nothing and gives null. */
    public static final Subscriber EMPTY = new Subscriber() {
        @Override
        public void deliver(app.event.listener.CardinalSwitchMap ev) {
        }

        @Override
        public Object get() {
            return null;
        }
    };

    public volatile Subscriber delegate = EMPTY;
    public SubscriberHandler handler;

    public DeferredSubscriber(SubscriberHandler handler) {
        this.handler = handler;
    }
}
