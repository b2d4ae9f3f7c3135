package packets;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import camera.CameraImage;
import cameraimpl.CaptureResult;
import imaging.ExifData;

/** An image with what the next steps need to know of it: EXIF, format, size, crop, rotation, transform, capture result. */
public final class ImagePacket {
    public final CameraImage data;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final CaptureResult captureResult;

    public ImagePacket(CameraImage data, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform, CaptureResult captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.captureResult = captureResult;
    }
}
