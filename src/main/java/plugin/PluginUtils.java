package plugin;

import android.os.Looper;

/** Checks that camera steps run on the main thread. */
public final class PluginUtils {
    private PluginUtils() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
