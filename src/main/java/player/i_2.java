package player;

import java.util.List;

/**
 * The player is initialized: the duration in milliseconds, the video's width and height, and the
 * rotation in degrees that the texture needs to be shown upright.
 */
public final class i_2 extends PlatformVideoEvent {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public i_2(long duration, long width, long height, long rotationCorrection) {
        this.a = duration;
        this.b = width;
        this.c = height;
        this.d = rotationCorrection;
    }

    /** The fields in the order the codec reads them back. */
    public final List a() {
        return util.ListUtils.listOf(new Long[]{Long.valueOf(this.a), Long.valueOf(this.b), Long.valueOf(this.c), Long.valueOf(this.d)});
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof i_2)) {
            return false;
        }
        return this == obj || a().equals(((i_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final String toString() {
        return "InitializationEvent(duration=" + this.a + ", width=" + this.b + ", height=" + this.c + ", rotationCorrection=" + this.d + ')';
    }
}
