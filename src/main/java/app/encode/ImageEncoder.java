/*
 * Declares two encoding operations: one writes the image named by a source string to an output
 * stream at a given size, format and quality; the other compresses raw bytes into a byte stream.
 */
package app.encode;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public interface ImageEncoder {

    void encodeToStream(Context context, String sourceImage, OutputStream outputStream, int width, int height, int format, int quality, boolean stripMetadata, int mode, int inSampleSize) throws IOException;

    void compress(Context context, byte[] data, ByteArrayOutputStream byteStream, int minWidth, int minHeight, int quality, int rotate, boolean keepExif, int inSampleSize) throws IOException;
}
