package fonts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract.Columns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the emoji font from its provider and tells the callback the metadata it built, or the failure.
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

    static final String QUERY = "emojicompat-emoji-font";

    public final Object lock = new Object();
    public final Context context;
    private final String authority;
    public Callback callback;
    /** Where the load runs; set before load. */
    public java.util.concurrent.Executor executor;

    public FontLoader(Context context, String authority, Callback callback) {
        this.context = context;
        this.authority = authority;
        this.callback = callback;
    }

    /**
     * Asks the provider for the emoji font, as FontsContract does, and copies the file it names into the
     * cache: the provider's result code, 1 when it answers no font.
     */
    public FontInfo fetchFonts() throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        try (Cursor cursor = resolver.query(uri, new String[] {Columns._ID, Columns.FILE_ID, Columns.RESULT_CODE},
                "query = ?", new String[] {QUERY}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return new FontInfo(null, Columns.RESULT_CODE_FONT_NOT_FOUND);
            }
            int code = cursor.getColumnIndex(Columns.RESULT_CODE);
            if (code != -1 && cursor.getInt(code) != Columns.RESULT_CODE_OK) {
                return new FontInfo(null, cursor.getInt(code));
            }
            int fileId = cursor.getColumnIndex(Columns.FILE_ID);
            Uri font = fileId == -1 ? ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(Columns._ID)))
                    : ContentUris.withAppendedId(Uri.withAppendedPath(uri, "file"), cursor.getLong(fileId));
            File file = new File(context.getCacheDir(), QUERY);
            try (InputStream in = resolver.openInputStream(font); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new FontInfo(file.getPath(), Columns.RESULT_CODE_OK);
        }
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
