package cameraimpl;

/** The configuration keys of image capture. */
public final class CaptureOptions {
    public static final ConfigOption rotationOption = new ConfigOption("camerax.core.imageOutput.targetRotation");

    private CaptureOptions() {
    }
}
