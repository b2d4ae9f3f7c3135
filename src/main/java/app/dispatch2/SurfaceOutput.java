package app.dispatch2;

/** A surface output and the listener that hears when its surface is available (TaggedRunnable kind 5). */
public class SurfaceOutput {

    public Object surfaceListener;

    public SurfaceOutput(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }
}
