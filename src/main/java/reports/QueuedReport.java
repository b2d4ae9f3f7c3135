package reports;

import java.io.File;

/** A crash report handed to the transport: its id and the file it was read from. */
public final class QueuedReport {
    public final String id;
    public final File file;

    public QueuedReport(String id, File file) {
        this.id = id;
        this.file = file;
    }
}
