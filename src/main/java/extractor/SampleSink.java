package extractor;

/**
 * Where a track's extracted samples are written.
 */
public interface SampleSink {
}
