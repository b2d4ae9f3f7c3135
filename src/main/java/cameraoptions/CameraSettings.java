package cameraoptions;

import cameraconfig.ReadableConfig;

import cameraimpl.OptionSet;

/** The Camera2 settings among a capture's options: session parameters and the physical camera. */
public final class CameraSettings extends ReadableConfig {
    public static final Object SESSION_OPTION = "camera2.cameraCaptureSession.option";
    public static final Object PHYSICAL_CAMERA_ID_OPTION = "camera2.cameraCaptureSession.physicalCameraId";

    public CameraSettings(OptionSet config) {
        super(config);
    }
}
