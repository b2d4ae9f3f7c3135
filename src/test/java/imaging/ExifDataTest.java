package imaging;

import static org.junit.Assert.assertEquals;

import android.media.ExifInterface;

import exif.ExifReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picture's EXIF orientation gives the clockwise turn that makes it upright. */
@RunWith(RobolectricTestRunner.class)
public class ExifDataTest {

    /** A JPEG holding only an EXIF block with the orientation tag. */
    private static ExifReader jpegWithOrientation(int orientation) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34});
        out.write("Exif\0\0MM\0*\0\0\0\u0008".getBytes("ISO-8859-1"));
        // One IFD entry: tag 0x0112 (orientation), type SHORT, count 1, the value; no next IFD.
        out.write(new byte[] {0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0});
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD9});
        return new ExifReader(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    public void transposedAndTransversePicturesTurnTheirOwnWay() throws Exception {
        ExifReader transposed = jpegWithOrientation(ExifInterface.ORIENTATION_TRANSPOSE);
        ExifReader transverse = jpegWithOrientation(ExifInterface.ORIENTATION_TRANSVERSE);

        assertEquals(270, new ExifData(transposed).getRotationDegrees());
        assertEquals(270, transposed.getRotationDegrees());
        assertEquals(90, new ExifData(transverse).getRotationDegrees());
        assertEquals(90, transverse.getRotationDegrees());
    }
}
