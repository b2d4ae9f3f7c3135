package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import io.flutter.plugin.common.FlutterException;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerChannelsTest {
    private static final String API = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";
    private static final String PLAYER = "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.";
    private static final String EVENTS = "dev.flutter.pigeon.video_player_android.VideoEventsApi.videoEvents.";
    private static final String URL = "https://media.test/clip.m3u8";
    private DartSide dart;
    private int seen;

    @Before
    public void setUp() {
        dart = DartSide.start();
    }

    private static void media(String url, String duration) {
        DataSource source = DataSource.toDataSource(url, Collections.emptyMap());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
    }

    /** Creates a player for the URL (HLS hint) and listens to its events: the player id. */
    private long create(String url) {
        List<?> reply = (List<?>) dart.message(API + "create", Arrays.asList(new Tagged(135, Arrays.asList(url, new Tagged(129, 1L), Collections.emptyMap(), null))));
        long id = (Long) ((List<?>) ((Tagged) reply.get(0)).fields).get(0);
        dart.invoke(EVENTS + id, "listen", null);
        dart.idle();
        return id;
    }

    private Object call(long id, String method, Object... args) {
        return ((List<?>) dart.message(PLAYER + method + "." + id, Arrays.asList(args))).get(0);
    }

    /** The events sent to Dart since the last look. States: 0 idle, 1 buffering, 2 ready, 3 ended. */
    private List<String> events(long id) {
        List<String> events = new ArrayList<>();
        for (DartSide.Received received : dart.received.subList(seen, dart.received.size())) {
            if (received.channel.equals(EVENTS + id)) {
                Tagged event = (Tagged) received.event();
                List<?> fields = (List<?>) event.fields;
                Object first = fields.get(0);
                events.add(event.type == 132 ? "state " + ((Tagged) first).fields : event.type == 133 ? "playing " + first : "initialized " + fields);
            }
        }
        seen = dart.received.size();
        return events;
    }

    /** Dart plays a video: initialized, playing, a seek that buffers, pause, volume, position, completion, dispose. */
    @Test
    public void playsAVideo() {
        media(URL, "5000");
        long id = create(URL);
        assertEquals(Arrays.asList("state 2", "initialized [5000, 640, 360, 90]"), events(id));

        call(id, "setVolume", 0.5);
        assertEquals(0.5f, ((z3.PlayerEngine) plugin().getPlayer(id).player).getVolume(), 0f);
        call(id, "play");
        assertEquals(Arrays.asList("playing true"), events(id));
        call(id, "seekTo", 1000L);
        dart.idle();
        assertEquals(Arrays.asList("state 1", "playing false", "state 2", "playing true"), events(id));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        call(id, "pause");
        long paused = (Long) call(id, "getCurrentPosition");
        assertTrue(paused >= 1500 && paused < 1600);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(paused, call(id, "getCurrentPosition"));
        assertEquals(5000L, call(id, "getBufferedPosition"));

        call(id, "play");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("playing false", "playing true", "state 3", "playing false"), events(id));
        assertEquals(5000L, call(id, "getCurrentPosition"));

        dart.message(API + "dispose", Arrays.asList(id));
        assertNull(plugin().getPlayer(id));
        assertNull(dart.message(PLAYER + "play." + id, Arrays.asList()));
    }

    /** A looping player starts over at the end instead of completing; at speed 2 it plays twice as fast. */
    @Test
    public void loopingStartsOver() {
        media(URL, "1000");
        long id = create(URL);
        call(id, "setLooping", true);
        call(id, "setPlaybackSpeed", 2.0);
        call(id, "play");
        events(id);
        ShadowLooper.idleMainLooper(1250, TimeUnit.MILLISECONDS);
        assertEquals(Collections.emptyList(), events(id));
        long position = (Long) call(id, "getCurrentPosition");
        assertTrue(position > 400 && position < 600);
    }

    /** Media that can't be read sends Dart a VideoError and leaves the player idle. */
    @Test
    public void unreadableMediaIsAnError() {
        String url = "https://media.test/missing.mp4";
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(url, Collections.emptyMap()), new IllegalArgumentException("not found"));
        long id = create(url);
        List<DartSide.Received> received = dart.received;
        FlutterException error = null;
        try {
            received.get(received.size() - 1).event();
        } catch (FlutterException e) {
            error = e;
        }
        assertEquals("VideoError", error.code);
        assertEquals(z3.PlayerEngine.STATE_IDLE, ((z3.PlayerEngine) plugin().getPlayer(id).player).getPlaybackState());
    }

    private VideoPlayerPlugin plugin() {
        return (VideoPlayerPlugin) dart.activity.engine.getPlugins().get(VideoPlayerPlugin.class);
    }
}
