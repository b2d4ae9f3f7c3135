package model;

/**
 * Content carried by an app.event.Event.
 */
public interface EventPayload {
}
