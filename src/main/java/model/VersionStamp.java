package model;

/** A point in the back end's time (seconds and nanoseconds); NONE is before every version. */
public final class VersionStamp implements Comparable<VersionStamp> {
    public static final VersionStamp NONE = new VersionStamp(0, 0);

    public final long seconds;
    public final int nanos;

    public VersionStamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public int compareWith(VersionStamp other) {
        return compareTo(other);
    }

    @Override
    public int compareTo(VersionStamp other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionStamp && compareTo((VersionStamp) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
