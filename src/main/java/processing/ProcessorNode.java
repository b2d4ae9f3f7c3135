package processing;

import effects.SurfaceProcessor;

/** A node that hands input surfaces to a surface processor until it is released. */
public class ProcessorNode {

    public final SurfaceProcessor processor;
    public volatile boolean released;

    public ProcessorNode(SurfaceProcessor processor) {
        this.processor = processor;
    }

    public void release() {
        released = true;
    }
}
