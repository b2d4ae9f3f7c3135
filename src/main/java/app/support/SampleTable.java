package app.support;

/**
 * The sample offsets, sizes and times of one track.
 */
public final class SampleTable {
}
