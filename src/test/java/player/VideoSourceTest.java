package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoSourceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static d_2 options(String uri, StreamingProtocol hint) {
        return new d_2(uri, hint, Collections.singletonMap("Cookie", "k=v"), "TestAgent");
    }

    /** Dart's format hint sets the item's MIME type: DASH, HLS and SS manifests; no hint, none. */
    @Test
    public void formatHintSetsMimeType() {
        String[] expected = {"application/dash+xml", "application/x-mpegURL", "application/vnd.ms-sstr+xml"};
        for (StreamingProtocol hint : StreamingProtocol.values()) {
            s3.MediaItem item = VideoPlayerPlugin.sourceOf(options("https://media.test/v", hint)).createMediaItem();
            assertEquals(expected[hint.ordinal()], item.localConfig.mimeType);
        }
        assertNull(VideoPlayerPlugin.sourceOf(options("https://media.test/v", null)).createMediaItem().localConfig.mimeType);
    }

    /** rtsp:// plays through RTSP, http(s) with Dart's headers and user agent, anything else locally. */
    @Test
    public void sourceFollowsScheme() {
        PlayerBase rtsp = VideoPlayerPlugin.sourceOf(options("rtsp://cam.test/live", null));
        assertTrue(rtsp.createMediaSourceFactory(context) instanceof RtspMediaSource.Factory);

        PlayerBase http = VideoPlayerPlugin.sourceOf(options("https://media.test/v.mp4", null));
        q4.MediaSource remote = http.createMediaSourceFactory(context).createMediaSource(http.createMediaItem());
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", "k=v");
        headers.put("User-Agent", "TestAgent");
        assertEquals(headers, remote.requestHeaders);

        PlayerBase local = VideoPlayerPlugin.sourceOf(options("file:///sdcard/v.mp4", null));
        assertTrue(local.createMediaSourceFactory(context) instanceof q4.DefaultSourceFactory);
        assertEquals("file:///sdcard/v.mp4", local.createMediaItem().localConfig.uri.toString());
    }

    /** Moving a playlist item keeps the current item playing, wherever it lands. */
    @Test
    public void moveItemKeepsCurrentItem() {
        z3.ExoPlayerImpl player = new z3.PlayerBuilder(context).build();
        q4.MediaSource[] sources = new q4.MediaSource[3];
        for (int i = 0; i < 3; i++) {
            sources[i] = player.r.createMediaSource(new PlayerSetup("file:///v" + i + ".mp4", 0).createMediaItem());
        }
        player.h0(Arrays.asList(sources), -1, 0, true);
        player.moveItem(0, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(sources[1], sources[2], sources[0]), player.p);
        assertEquals(2, player.n2.windowIndex);
        assertEquals(sources[0], player.getCurrentSource());
        assertEquals(0, player.F);
    }
}
