package app.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Compresses an image into one format: decoded at inSampleSize, scaled down by the smaller of its
 * width / minWidth and height / minHeight (never up), rotated, then compressed at the quality. With
 * keepExif a JPEG result keeps the source's Exif segment.
 */
public final class BitmapImageEncoder implements ImageEncoder {
    public final Bitmap.CompressFormat format;

    public BitmapImageEncoder(Bitmap.CompressFormat format) {
        this.format = format;
    }

    /** The file variant: an out-of-memory decode is tried again at twice the sample size, numberOfRetries times. */
    @Override
    public void encodeToStream(Context context, String path, OutputStream outputStream, int minWidth, int minHeight, int quality, int rotate, boolean keepExif, int inSampleSize, int numberOfRetries) throws IOException {
        byte[] data = Files.readAllBytes(Paths.get(path));
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            compress(context, data, result, minWidth, minHeight, quality, rotate, keepExif, inSampleSize);
        } catch (OutOfMemoryError e) {
            if (numberOfRetries <= 0) {
                throw e;
            }
            encodeToStream(context, path, outputStream, minWidth, minHeight, quality, rotate, keepExif, inSampleSize * 2, numberOfRetries - 1);
            return;
        }
        result.writeTo(outputStream);
    }

    @Override
    public void compress(Context context, byte[] data, ByteArrayOutputStream byteStream, int minWidth, int minHeight, int quality, int rotate, boolean keepExif, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("The data is not an image");
        }
        float scale = Math.max(1f, Math.min(bitmap.getWidth() / (float) minWidth, bitmap.getHeight() / (float) minHeight));
        Matrix matrix = new Matrix();
        matrix.postScale(1 / scale, 1 / scale);
        matrix.postRotate(rotate);
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true).compress(this.format, quality, compressed);
        byte[] result = compressed.toByteArray();
        byte[] exif = keepExif && this.format == Bitmap.CompressFormat.JPEG ? exifSegment(data) : null;
        if (exif == null) {
            byteStream.write(result);
            return;
        }
        // The Exif segment goes right after the result's start-of-image marker.
        byteStream.write(result, 0, 2);
        byteStream.write(exif);
        byteStream.write(result, 2, result.length - 2);
    }

    /** The APP1 Exif segment of JPEG data, or null when it has none. */
    static byte[] exifSegment(byte[] jpeg) {
        if (jpeg.length < 4 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            return null;
        }
        // Marker segments follow the start-of-image marker until the scan starts (0xda).
        for (int i = 2; i + 4 <= jpeg.length && (jpeg[i] & 0xff) == 0xff && (jpeg[i + 1] & 0xff) != 0xda; ) {
            int end = i + 2 + (((jpeg[i + 2] & 0xff) << 8) | (jpeg[i + 3] & 0xff));
            if ((jpeg[i + 1] & 0xff) == 0xe1 && i + 8 <= jpeg.length && new String(jpeg, i + 4, 4, StandardCharsets.US_ASCII).equals("Exif")) {
                return Arrays.copyOfRange(jpeg, i, Math.min(end, jpeg.length));
            }
            i = end;
        }
        return null;
    }
}
