package player;

import static org.junit.Assert.assertEquals;

import io.flutter.plugins.firebase.performance.HttpMethod;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.VideoPlayerMessageCodec;

public class VideoPlayerMessageCodecTest {

    private static Object roundTrip(int variant, Object value) {
        VideoPlayerMessageCodec codec = new VideoPlayerMessageCodec(variant);
        ByteBuffer encoded = codec.encodeMessage(value);
        encoded.rewind();
        return codec.decodeMessage(encoded);
    }

    /** The video player's messages and events come back equal, nested enums included. */
    @Test
    public void videoPlayerTypesRoundTrip() {
        List<Object> values = Arrays.asList(
                new d_2("https://media.test/a.mpd", StreamingProtocol.DASH, Collections.singletonMap("Cookie", "k=v"), null),
                new TexturePlayerIds(3, 7),
                new t_2(PlaybackState.ENDED),
                new IsPlayingStateEvent(true),
                new i_2(5000, 640, 360, 90),
                new PlatformVideoViewCreationParams(4));
        assertEquals(values, roundTrip(1, values));
    }

    /** The performance API's HTTP method goes out as a Long, so it reads back as itself. */
    @Test
    public void httpMethodRoundTrips() {
        wm.j options = (wm.j) roundTrip(6, new wm.j("https://api.test", HttpMethod.POST));
        assertEquals("https://api.test", options.getA());
        assertEquals(HttpMethod.POST, options.getB());
    }
}
