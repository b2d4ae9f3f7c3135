package app.dispatch2;

/** Sets a recorder's video encoder up for each surface request the camera makes. */
public final class SurfaceRequestHandler {

    public final Recorder recorder;

    public SurfaceRequestHandler(Recorder recorder) {
        this.recorder = recorder;
    }
}
