/*
 * Watches one screenshot directory and reports new media in it to the owning ScreenshotMonitor.
 * For an event of 256 or 2, a video starts recording and an image posts a screenshot callback to
 * the monitor's handler. Other events stop recording for videos and ignore images.
 */
package media.screenshot;

import android.os.FileObserver;

import java.io.File;

public final class ScreenshotObserver extends FileObserver {
    public final ScreenshotMonitor.ScreenshotDirectory directory;
    public final ScreenshotMonitor owner;

    public ScreenshotObserver(ScreenshotMonitor owner, String path, ScreenshotMonitor.ScreenshotDirectory directory) {
        super(path);
        this.owner = owner;
        this.directory = directory;
    }

    @Override
    public final void onEvent(int event, String name) {
        // The name is appended with no separator, so directory.getPath() must already end with
        // one, as in "/shots/" plus "a.png".
        File file = new File(directory.getPath() + name);
        if (file.exists()) {
            String mimeType = ScreenshotMonitor.getMimeType(file.getPath());
            if (mimeType != null) {
                ScreenshotMonitor monitor = this.owner;
                if (event != 256 && event != 2) {
                    if (mimeType.contains("video")) {
                        ScreenshotMonitor.onVideoModified(monitor);
                        monitor.setRecording(false);
                        monitor.notifyListener();
                        return;
                    }
                } else {
                    if (mimeType.contains("video")) {
                        monitor.setRecording(true);
                        monitor.notifyListener();
                        return;
                    }
                    if (mimeType.contains("image")) {
                        monitor.handler.post(new CallbackRunnable(1, this, file));
                    }
                }
            }
        }
    }
}
