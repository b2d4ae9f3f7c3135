package app.codec;

import android.graphics.Bitmap;

import app.encode.BitmapImageEncoder;
import app.encode.ImageEncoder;

import java.util.HashMap;
import java.util.Map;

/** The image encoders, by the format number Dart names them with (0 JPEG, 1 PNG, 3 WebP; 2, HEIC, has none). */
public final class EncoderRegistry {
    public static final Map<Integer, ImageEncoder> encoders = new HashMap<>();

    static {
        encoders.put(0, new BitmapImageEncoder(Bitmap.CompressFormat.JPEG));
        encoders.put(1, new BitmapImageEncoder(Bitmap.CompressFormat.PNG));
        encoders.put(3, new BitmapImageEncoder(Bitmap.CompressFormat.WEBP));
    }

    private EncoderRegistry() {
    }
}
