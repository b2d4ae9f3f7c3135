package app.dispatch2;

import java.io.File;

/** Where a recording is written: a file, held in its settings. */
public final class FileOutputOptions {
    public final Settings settings;

    public FileOutputOptions(File file) {
        this.settings = new Settings(file);
    }

    /** The output's settings: the file to write. */
    public static final class Settings {
        public final File file;

        public Settings(File file) {
            this.file = file;
        }
    }
}
