package app.codec;

import app.encode.ImageEncoder;

import java.util.HashMap;
import java.util.Map;

/** The image encoders, by the format number Dart names them with. */
public final class EncoderRegistry {
    public static final Map<Integer, ImageEncoder> encoders = new HashMap<>();

    private EncoderRegistry() {
    }
}
