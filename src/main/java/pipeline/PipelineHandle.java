package pipeline;

/** A ready still-capture pipeline and the processor that takes its pictures. */
public final class PipelineHandle {
    public final Object processor;

    public PipelineHandle(Object processor) {
        this.processor = processor;
    }
}
