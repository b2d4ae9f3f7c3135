/*
 * Stand-in for CameraX's StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
 * (androidx.camera.video.internal.compat.quirk, not resolvable here): present in the device's
 * quirks when a codec whose input surface was removed must be stopped, not kept configured.
 */
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
