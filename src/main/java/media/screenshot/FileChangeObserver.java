/*
 * Watches one path and passes every event to ScreenshotMonitor.handleEvent with the File given at
 * construction, ignoring the path reported with the event.
 */
package media.screenshot;

import android.os.FileObserver;

import java.io.File;

public final class FileChangeObserver extends FileObserver {
    public final File file;
    public final ScreenshotMonitor owner;

    public FileChangeObserver(ScreenshotMonitor owner, String mediaPath, File fileToMonitor) {
        super(mediaPath);
        this.owner = owner;
        this.file = fileToMonitor;
    }

    @Override
    public final void onEvent(int event, String path) {
        ScreenshotMonitor.handleEvent(this.owner, event, this.file);
    }
}
