package fonts;

import android.content.Context;

import java.io.File;

/**
 * Loads the emoji font from its file and tells the callback the metadata it built, or the failure.
 * The callback is kept under lock until the load finishes.
 */
public class FontLoader {
    /** Told the loaded metadata or why it could not be loaded. */
    public interface Callback {
        void onLoaded(Object repo);

        void onFailed(Throwable error);
    }

    /** The font found for the request: its file and the result of the lookup (0 when found). */
    public static class FontInfo {
        public final String path;
        public final int resultCode;

        public FontInfo(String path, int resultCode) {
            this.path = path;
            this.resultCode = resultCode;
        }
    }

    public final Object lock = new Object();
    public final Context context;
    private final String fontPath;
    public Callback callback;
    /** Where the load runs; set before load. */
    public java.util.concurrent.Executor executor;

    public FontLoader(Context context, String fontPath, Callback callback) {
        this.context = context;
        this.fontPath = fontPath;
        this.callback = callback;
    }

    /** Looks the font up: 1 when its file is missing. */
    public FontInfo fetchFonts() {
        return new FontInfo(fontPath, new File(fontPath).isFile() ? 0 : 1);
    }

    /** Starts the load on the executor (the step that builds the metadata); the callback is told the outcome. */
    public void load(Callback callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        executor.execute(new app.dispatch2.SwitchRunnable(this, 11));
    }

    /** Ends the load: the callback is dropped. */
    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
