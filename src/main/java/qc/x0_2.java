package qc;

/**
 * A standalone media clock: it holds playback parameters (e) and a position (q).
 */
public class x0_2 {
    public Object e;
    public long positionMs;

    public long q() {
        return this.positionMs;
    }

    public void y(s3.c0_2 parameters) {
        this.e = parameters;
    }
}
