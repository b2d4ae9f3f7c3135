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

    /** Runs task, or fallback instead once the node is released. */
    public void submit(Runnable task, Runnable fallback) {
        if (released) {
            fallback.run();
        } else {
            task.run();
        }
    }
}
