/*
 * Stand-in for CameraX's DeactivateEncoderSurfaceBeforeStopEncoderQuirk (androidx.camera.video.internal.compat.quirk,
 * not resolvable here): present in the device's quirks when the encoder's surface must be
 * deactivated before the encoder is stopped.
 */
package androidx.camera.video.internal.compat.quirk;

public class DeactivateEncoderSurfaceBeforeStopEncoderQuirk {
}
