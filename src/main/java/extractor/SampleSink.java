package extractor;

/**
 * Where a track's extracted samples are written.
 */
public interface SampleSink {

    /** Appends the next length bytes of data to the sample being written. */
    void sampleData(androidx.media3.common.util.ParsableByteArray data, int length);

    /** Ends a sample: its time, flags, size, and offset back from the end of the data written. */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
