package app.encode;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One variant reads from a source given as a string. The other encodes a byte array into the
 * passed ByteArrayOutputStream.
 */
public interface ImageEncoder {

    void encodeToStream(Context context, String sourceImage, OutputStream outputStream, int width, int height, int format, int quality, boolean stripMetadata, int mode, int inSampleSize) throws IOException;

    void encode(Context context, byte[] data, ByteArrayOutputStream byteStream, int sourceWidth, int sourceHeight, int mode, int imageType, boolean stripMetadata, int quality) throws IOException;
}
