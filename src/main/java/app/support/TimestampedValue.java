/*
 * Immutable pair of a timestamp in microseconds and an index.
 */
package app.support;

public final class TimestampedValue {

    public final long timeUs;
    public final int index;

    public TimestampedValue(int index, long timeUs) {
        this.timeUs = timeUs;
        this.index = index;
    }
}
