package effects;

/** A node that passes camera frames through an effects processor until it is released. */
public class EffectsNode {

    public final SurfaceProcessor processor;
    public volatile boolean released;

    public EffectsNode(SurfaceProcessor processor) {
        this.processor = processor;
    }

    public void release() {
        released = true;
    }
}
