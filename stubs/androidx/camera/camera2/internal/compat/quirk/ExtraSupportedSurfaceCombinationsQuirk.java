/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk (camera-camera2 is
 * not in the build): a device quirk, looked up by its class in quirks.DeviceQuirks; no device
 * listed here has it.
 */
package androidx.camera.camera2.internal.compat.quirk;

public final class ExtraSupportedSurfaceCombinationsQuirk {
}
