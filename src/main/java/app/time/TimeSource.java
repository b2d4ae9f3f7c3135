/*
 * Supplies a single long timestamp; its units depend on the implementation.
 */
package app.time;

public interface TimeSource {
    long getTimestamp();
}
