package camerax;

import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;
import android.util.Size;

import camerax.util.CameraXUtil;
import camerax.util.MediaTypeUtil;
import http.RequestBody;
import surfaceconfig.ConfigSource;
import surfaceconfig.StreamSize;
import surfaceconfig.StreamUseCase;
import surfaceconfig.SurfaceSizeDefinition;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraXUtilTest {

    /** Text is encoded in the declared charset; without one it is UTF-8 and the type says so. */
    @Test
    public void requestBodyCharset() {
        RequestBody latin = CameraXUtil.toRequestBody("é", MediaTypeUtil.toMediaTypeOrNull("text/plain; charset=ISO-8859-1"));
        assertEquals(1, latin.getByteCount());
        RequestBody utf8 = CameraXUtil.toRequestBody("é", MediaTypeUtil.toMediaTypeOrNull("text/plain"));
        assertEquals(2, utf8.getByteCount());
        assertEquals(StandardCharsets.UTF_8, utf8.getContentType().charset(null));
        assertEquals("text/plain; charset=utf-8", utf8.getContentType().toString());
    }

    /** Sizes are classed by area against the device's limits; above the maximum nothing fits. */
    @Test
    public void streamSizeClasses() {
        Map<Integer, Size> max = Collections.singletonMap(ImageFormat.JPEG, new Size(4000, 3000));
        SurfaceSizeDefinition limits = new SurfaceSizeDefinition(new Size(640, 480), new Size(1920, 1080),
                new Size(3840, 2160), max, max, max, Collections.emptyMap());
        assertEquals(StreamSize.VGA, resolve(new Size(480, 640), limits));
        assertEquals(StreamSize.PREVIEW, resolve(new Size(1280, 720), limits));
        assertEquals(StreamSize.MAXIMUM, resolve(new Size(4000, 3000), limits));
        assertEquals(StreamSize.NOT_SUPPORT, CameraXUtil.resolveStreamSpec(ImageFormat.JPEG, new Size(5000, 4000), limits, 2,
                ConfigSource.CAPTURE_SESSION_TABLES, StreamUseCase.DEFAULT).getStreamSize());
    }

    private static StreamSize resolve(Size size, SurfaceSizeDefinition limits) {
        return CameraXUtil.resolveStreamSpec(ImageFormat.JPEG, size, limits, 0, ConfigSource.CAPTURE_SESSION_TABLES,
                StreamUseCase.DEFAULT).getStreamSize();
    }
}
