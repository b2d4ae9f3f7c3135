package seek;

/** Turns a seek time into the value a stream is searched by. */
public interface TimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
