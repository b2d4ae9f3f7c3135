package player;

public abstract class Defaults {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final im.CodecAdapter defaultFlow = new im.CodecAdapter(new unnamed.VideoPlayerMessageCodec(1));
}
