package cameraimpl;

/** The still-capture pipeline of a camera; owner is the object that holds its session state. */
public final class CapturePipeline {
    public final Object owner;

    public CapturePipeline(Object owner) {
        this.owner = owner;
    }
}
