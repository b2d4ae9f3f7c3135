package streams;

/** Counts the bytes read so far. */
public final class ByteCounter {
    public long count;
}
