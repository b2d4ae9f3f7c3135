/*
 * Stand-in for CameraX's MediaCodecDefaultDataSpaceQuirk (androidx.camera.video.internal.compat.quirk,
 * not resolvable here): present in the device's quirks when the codec's default data space must
 * be replaced.
 */
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
