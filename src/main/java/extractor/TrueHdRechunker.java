package extractor;

/**
 * Regroups TrueHD audio samples into the larger chunks decoders take.
 */
public final class TrueHdRechunker {
}
