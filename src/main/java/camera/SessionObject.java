package camera;

/** A use case's capture session configuration. */
public final class SessionObject {
    /** Callbacks told of the session's state; the repeating request; the outputs; the session type; the reprocessing input. */
    public final java.util.List sessionStateCallbacks = new java.util.ArrayList<>();
    public cameraimpl.CaptureConfig repeatingCaptureConfig;
    public final java.util.ArrayList outputConfigs = new java.util.ArrayList<>();
    public int sessionType;
    public android.hardware.camera2.params.InputConfiguration inputConfiguration;
}
