package media;

/** Time conversions; -9223372036854775807 (unset) stays unset. */
public final class TagHolder {
    private static final long TIME_UNSET = -9223372036854775807L;

    private TagHolder() {
    }

    public static long toMicros(long ms) {
        return ms == TIME_UNSET || ms == Long.MIN_VALUE ? ms : ms * 1000L;
    }
}
