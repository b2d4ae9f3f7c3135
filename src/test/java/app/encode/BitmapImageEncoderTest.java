package app.encode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapImageEncoderTest {

    /** A 400x200 JPEG whose first segment is an Exif APP1 segment. */
    private static byte[] photo(byte[] exif) {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] plain = jpeg.toByteArray();
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        photo.write(plain, 0, 2);
        photo.write(exif, 0, exif.length);
        photo.write(plain, 2, plain.length - 2);
        return photo.toByteArray();
    }

    /** Scaled to the minimum size's side (400x200 over 100x100: half), rotated, the Exif segment kept. */
    @Test
    public void jpegIsScaledRotatedAndKeepsItsExif() throws Exception {
        byte[] exif = {(byte) 0xff, (byte) 0xe1, 0, 16, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageEncoder encoder = new BitmapImageEncoder(Bitmap.CompressFormat.JPEG);
        encoder.compress(RuntimeEnvironment.getApplication(), photo(exif), out, 100, 100, 80, 90, true, 1);

        byte[] result = out.toByteArray();
        assertArrayEquals(exif, Arrays.copyOfRange(result, 2, 2 + exif.length));
        Bitmap decoded = BitmapFactory.decodeByteArray(result, 0, result.length);
        assertEquals(100, decoded.getWidth());
        assertEquals(200, decoded.getHeight());
    }
}
