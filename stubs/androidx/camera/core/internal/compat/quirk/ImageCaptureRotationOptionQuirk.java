// Stand-in for CameraX's ImageCaptureRotationOptionQuirk (camera-core, not served here): the quirk of
// devices whose JPEG capture ignores the rotation option. Its presence in the device's quirk list is
// what the code checks; no device model is known to have it here.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureRotationOptionQuirk {
}
