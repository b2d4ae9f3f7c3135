// Stand-in for the profiling module's native gatherer (a device host: its native library is not in the build); reports itself not loaded.
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.List;

/**
 * Front of the profiling module's native gatherer. Its library is not part of this build, so the
 * bridge reports itself unloaded and every query answers "not available" (0, null), which sends
 * each caller down its Java path.
 */
public final class NativeBridge {
    private static final NativeBridge INSTANCE = new NativeBridge();

    private NativeBridge() {
    }

    public static NativeBridge getInstance() {
        return INSTANCE;
    }

    public boolean isLoaded() {
        return false;
    }

    public long getFileTime(String path, boolean modified) {
        return 0L;
    }

    public int getCpuCount() {
        return 0;
    }

    public NetworkProfile getNetworkProfile() {
        return null;
    }

    public String getGmsVersion() {
        return null;
    }

    public List<String> readEntries(String path) {
        return null;
    }

    public String[] findPaths(String[] paths) {
        return null;
    }

    public String checkClonePaths(String paths) {
        return null;
    }
}
