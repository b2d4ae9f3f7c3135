package network;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** Closes streams, logging instead of throwing. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Class<?> source, Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Log.w(source.getSimpleName(), "close failed", e);
        }
    }
}
