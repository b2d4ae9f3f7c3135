package app.dispatch4;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.imagecodec.ImageCodecRequest;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressTest {
    private Object reply = "none";

    private void compress(byte[] image, int format) {
        MethodCall call = new MethodCall("compressWithList", Arrays.asList(image, 10, 10, 90, 0, true, format, false, 1));
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object value) { reply = value; }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        new DispatchRunnable(12, new ImageCodecRequest(call, result), RuntimeEnvironment.getApplication()).run();
    }

    /** A PNG is compressed to JPEG bytes; a format with no encoder answers null. */
    @Test
    public void compressAnswersBytesOrNull() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        compress(png.toByteArray(), 0);
        assertTrue(((byte[]) reply).length > 0);

        compress(png.toByteArray(), 2);
        assertNull(reply);
    }
}
