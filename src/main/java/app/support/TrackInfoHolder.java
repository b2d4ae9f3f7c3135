/*
 * Ties a track's format, sample table and sample sink to a read index, and creates a TrueHD
 * rechunker only when the sample MIME type is audio/true-hd.
 */
package app.support;

import extractor.SampleSink;
import extractor.TrueHdRechunker;

/** Holds per-track state. */
public final class TrackInfoHolder {

    public final TrackSpec format;
    public final SampleTable trackOutput;
    public final SampleSink outputBuffer;
    /** Only set for TrueHD audio, null for other formats. */
    public final TrueHdRechunker trueHdRechunker;

    /**
     * Starts at 0 and is never advanced here; callers move it forward themselves.
     */
    public int readIndex;

    public TrackInfoHolder(
            TrackSpec format, SampleTable trackOutput, SampleSink outputBuffer) {
        this.format = format;
        this.trackOutput = trackOutput;
        this.outputBuffer = outputBuffer;
        this.trueHdRechunker =
                "audio/true-hd".equals(format.format.sampleMimeType)
                        ? new TrueHdRechunker()
                        : null;
    }
}
