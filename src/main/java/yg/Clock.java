package yg;

/**
 * A source of time.
 */
public interface Clock {
    long getTime();
}
