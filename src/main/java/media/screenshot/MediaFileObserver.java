/*
 * Turns file-system events into screenshot and recording signals on a ScreenshotMonitor, in one of
 * two modes fixed by the constructor. In list mode each event is checked against every directory
 * in data. An event of 256 or 2 on a video starts recording, and on an image posts a screenshot
 * callback to the monitor's handler. Any other event stops recording for a video and ignores an
 * image. In single-file mode every event goes to ScreenshotMonitor.handleEvent with the stored
 * file.
 */
package media.screenshot;

import android.os.FileObserver;

import com.solretix.crypto.ck_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public final class MediaFileObserver extends FileObserver {
    /**
     * 0 selects directory-list mode and 1 selects single-file mode. onEvent treats any value other
     * than 0 like 1.
     */
    public final int kind;
    public final ScreenshotMonitor owner;
    /**
     * Holds an ArrayList of directory strings in mode 0, or a File in mode 1.
     */
    public final Serializable data;

    public MediaFileObserver(ScreenshotMonitor owner, ArrayList paths, ArrayList data) {
        super(paths);
        this.kind = 0;
        this.owner = owner;
        this.data = data;
    }

    public MediaFileObserver(ScreenshotMonitor owner, File file, File path) {
        super(file);
        this.kind = 1;
        this.owner = owner;
        this.data = path;
    }

    @Override
    public final void onEvent(int event, String path) {
        switch (kind) {
            case 0: {
                ArrayList files = (ArrayList) data;
                int size = files.size();
                int index = 0;
                while (index < size) {
                    Object entry = files.get(index);
                    index++;
                    String directory = (String) entry;
                    // Each directory is combined with the event's path, so one event can produce
                    // several signals, one per directory that holds a matching file.
                    File file = new File(ck_2.l(directory, path));
                    if (file.exists()) {
                        String mimeType = ScreenshotMonitor.getMimeType(file.getPath());
                        if (mimeType != null) {
                            ScreenshotMonitor monitor = this.owner;
                            if (event != 256 && event != 2) {
                                if (mimeType.contains("video")) {
                                    ScreenshotMonitor.onVideoModified(monitor);
                                    monitor.setRecording(false);
                                    monitor.notifyListener();
                                }
                                // Events other than 256 and 2 on an image are dropped, and the
                                // loop moves on to the next directory.
                                continue;
                            }
                            if (mimeType.contains("video")) {
                                monitor.setRecording(true);
                                monitor.notifyListener();
                                continue;
                            }
                            if (mimeType.contains("image")) {
                                monitor.handler.post(new CallbackRunnable(0, this, file));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                File file = (File) data;
                ScreenshotMonitor.handleEvent(this.owner, event, file);
                return;
            }
        }
    }
}
