package capture;

import android.graphics.Matrix;
import android.graphics.Rect;

import camera.CameraImage;

/** A captured image on its way through the capture pipeline, with the request's metadata for it. */
public final class CaptureInput {
    public final CameraImage image;
    public final Metadata metadata;

    public CaptureInput(CameraImage image, Metadata metadata) {
        this.image = image;
        this.metadata = metadata;
    }

    /** What the request says of its output: the crop, the rotation, and the sensor-to-buffer transform. */
    public static final class Metadata {
        public final Rect cropRect;
        public final int rotationDegrees;
        public final Matrix sensorToBufferTransform;

        public Metadata(Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.sensorToBufferTransform = sensorToBufferTransform;
        }
    }
}
