package reader;

import extractor.SampleSink;

/** Reads the captions carried in a stream's SEI messages into its caption outputs. */
public final class CaptionSeiReader {
    public final SampleSink[] outputs;

    public CaptionSeiReader(SampleSink[] outputs) {
        this.outputs = outputs;
    }
}
