package timing;

/** Shifts a stream's timestamps so that the first one read maps to the given start. */
public final class TimestampShift {
    public final long firstSampleTimestampUs;

    public TimestampShift(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
