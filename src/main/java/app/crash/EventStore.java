package app.crash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.reports.ReportEvent;

/**
 * Keeps a crash report's events on disk, one file each in the directory, named by when they
 * happened; a high-priority event's name ends with "_".
 */
public final class EventStore {
    public final File directory;

    public EventStore(File directory) {
        this.directory = directory;
    }

    public void persistEvent(ReportEvent event, long timestamp, boolean highPriority) {
        directory.mkdirs();
        File file = new File(directory, "event" + String.format("%013d", timestamp) + (highPriority ? "_" : ""));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(event.json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Could not persist event for session " + timestamp, e);
        }
    }
}
