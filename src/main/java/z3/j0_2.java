package z3;

/**
 * A media clock: its playback parameters (D), position (q) and whether it has stalled (t).
 */
public interface j0_2 {

    s3.c0_2 D();

    long q();

    boolean t();

    void y(s3.c0_2 parameters);
}
