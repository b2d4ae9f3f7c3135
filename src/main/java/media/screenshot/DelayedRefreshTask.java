/*
 * Timer task that, once it fires, acts only if the file's path is still in the monitor's
 * trackedFiles. It then sets recording by comparing its captured value with the monitor's
 * lastValue.
 */
package media.screenshot;

import java.io.File;
import java.util.TimerTask;

public final class DelayedRefreshTask extends TimerTask {
    public final File file;
    public final ScreenshotMonitor owner;
    public final long value;

    public DelayedRefreshTask(ScreenshotMonitor owner, File file, long value) {
        this.owner = owner;
        this.file = file;
        this.value = value;
    }

    @Override
    public final void run() {
        ScreenshotMonitor screenshotMonitor = this.owner;
        if (screenshotMonitor.trackedFiles.containsKey(this.file.getPath())) {
            // For example, a captured 5 with lastValue still 5 gives setRecording(false), and
            // lastValue changed to 8 gives true.
            screenshotMonitor.setRecording(this.value != screenshotMonitor.lastValue);
        }
    }
}
