package debug;

/** Whether the Branch SDK runs in test mode (set from the manifest when it starts). */
public final class DebugConfig {
    public static volatile boolean testMode;

    private DebugConfig() {
    }
}
