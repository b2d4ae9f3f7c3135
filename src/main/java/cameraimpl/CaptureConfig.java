package cameraimpl;

import interop.CaptureOptions;

/** One capture request's configuration: its options by id. */
public final class CaptureConfig {
    public static final String OPTION_QUALITY = "camerax.core.captureConfig.jpegQuality";
    public static final String OPTION_ROTATION = "camerax.core.captureConfig.rotation";

    public final CaptureOptions.Config options;

    public CaptureConfig(CaptureOptions.Config options) {
        this.options = options;
    }

    /** The option holding the Camera2 implementation options. */
    public static final Object IMPLEMENTATION_OPTION = "camerax.core.captureConfig.implementationOptions";

    /** A repeating or single capture: its surfaces, options, template, callbacks and tags. */
    public java.util.List surfaces;
    public OptionSet implementationOptions;
    public int templateType;
    public boolean useRepeatingSurface;
    public java.util.List cameraCaptureCallbacks;
    public boolean postviewEnabled;
    public camera.TagSet tagBundle;
    public Object cameraCaptureResult;

    public CaptureConfig(java.util.List surfaces, OptionSet implementationOptions, int templateType, boolean useRepeatingSurface,
            java.util.List cameraCaptureCallbacks, boolean postviewEnabled, camera.TagSet tagBundle, Object cameraCaptureResult) {
        this.options = null;
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
        this.templateType = templateType;
        this.useRepeatingSurface = useRepeatingSurface;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
        this.postviewEnabled = postviewEnabled;
        this.tagBundle = tagBundle;
        this.cameraCaptureResult = cameraCaptureResult;
    }
}
