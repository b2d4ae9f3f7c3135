package sessions;

import pipeline.PipelineHandle;

/** A capture session's state: its still-capture pipeline, null until the pipeline is ready. */
public final class CaptureSessionState {
    public volatile PipelineHandle pipeline;
}
