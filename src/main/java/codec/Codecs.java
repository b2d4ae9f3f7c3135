package codec;

/** The one set of encoders that reports are written with. */
public final class Codecs {
    public static final Codecs SHARED = new Codecs();

    private Codecs() {
    }
}
