/*
 * Callback interface through which one Event at a time reaches its handler.
 */
package app.event;

public interface EventHandler {

    void handle(Event event);
}
