package app.debug;

/** Whether the image codec prints its failures. */
public final class DebugFlags {
    public static boolean showLog;

    private DebugFlags() {
    }
}
