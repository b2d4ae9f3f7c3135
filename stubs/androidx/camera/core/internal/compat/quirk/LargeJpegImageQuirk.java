/*
 * Stand-in for CameraX's androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk as the
 * app's build holds it (a and e are not in the published jar): devices whose JPEGs carry data after
 * the end-of-image marker. a: the Samsung models listed for it; e: whether this device is one of
 * the other makers' models listed. This stand-in lists none.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();

    private static final Set<String> OTHER_MODELS = new HashSet<>();

    public static boolean e() {
        return OTHER_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }

    /** Whether this device has the quirk. */
    public static boolean load() {
        return ("Samsung".equalsIgnoreCase(Build.BRAND) && a.contains(Build.MODEL.toUpperCase(Locale.US))) || e();
    }
}
