/*
 * Holds one shared method codec built around a video player message codec.
 */
package player;

public abstract class Defaults {
    public static final io.flutter.plugin.common.StandardMethodCodec defaultFlow = new io.flutter.plugin.common.StandardMethodCodec(new unnamed.VideoPlayerMessageCodec(1));
}
