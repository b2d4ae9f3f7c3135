package cameraconfig;

/** What a use case captures. */
public enum CaptureKind {
    IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, STREAM_SHARING
}
