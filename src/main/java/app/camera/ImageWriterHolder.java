package app.camera;

/** Holds an image writer's input surface for a reprocessing session; release lets it go. */
public final class ImageWriterHolder {
    public boolean released;

    public void release() {
        released = true;
    }
}
