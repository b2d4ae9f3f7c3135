package inject;

import app.event.listener.Subscriber;

/** Handles a subscriber once it is provided. */
public interface SubscriberHandler {
    void handle(Subscriber subscriber);
}
