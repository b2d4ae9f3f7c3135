/*
 * Stand-in for CameraX's ExtraSupportedQualityQuirk (androidx.camera.video.internal.compat.quirk,
 * not resolvable here): present in a camera's quirks when the device has recording qualities that
 * its profiles do not list.
 */
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
