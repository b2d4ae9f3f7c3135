package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewChannelsTest {
    private static final String P = "dev.flutter.pigeon.webview_flutter_android.";
    private DartSide dart;
    private WebViewPlugin plugin;

    @Before
    public void setUp() {
        dart = DartSide.start();
        plugin = (WebViewPlugin) dart.activity.engine.getPlugins().get(WebViewPlugin.class);
    }

    private static Tagged ref(long identifier) {
        return new Tagged(128, identifier);
    }

    private List<?> send(String channel, Object... args) {
        return (List<?>) dart.message(P + channel, Arrays.asList(args));
    }

    /** Dart makes a WebView, scrolls it, reads the position back as a new WebViewPoint, sets its scroll bars and over-scroll, then drops it. */
    @Test
    public void viewScrollCalls() {
        assertEquals(Arrays.asList((Object) null), send("WebView.pigeon_defaultConstructor", 1L));
        View view = (View) plugin.getRegistrar().instanceManager.getInstance(1L);

        send("View.scrollTo", ref(1), 10L, 20L);
        send("View.scrollBy", ref(1), 5, 5);
        assertEquals(15, view.getScrollX());
        assertEquals(25, view.getScrollY());

        Tagged point = (Tagged) send("View.getScrollPosition", ref(1)).get(0);
        assertEquals(128, point.type);
        DartSide.Received announced = dart.received.get(dart.received.size() - 1);
        assertEquals(P + "WebViewPoint.pigeon_newInstance", announced.channel);
        assertEquals(Arrays.asList(point.fields, 15L, 25L),
                DartSide.Codec.INSTANCE.decodeMessage(announced.message.duplicate()));

        send("View.setVerticalScrollBarEnabled", ref(1), false);
        send("View.setHorizontalScrollBarEnabled", ref(1), false);
        assertFalse(view.isVerticalScrollBarEnabled());
        assertFalse(view.isHorizontalScrollBarEnabled());
        send("View.setOverScrollMode", ref(1), new Tagged(131, 2L));
        assertEquals(View.OVER_SCROLL_NEVER, view.getOverScrollMode());

        // Dart drops the view: the host no longer holds it.
        assertEquals(Arrays.asList((Object) null), send("PigeonInternalInstanceManager.removeStrongReference", 1L));
        assertNull(plugin.getRegistrar().instanceManager.getInstance(1L));
    }

    /** Dart's codec sends an identifier that fits in 32 bits as an int: that instance is dropped too. */
    @Test
    public void aSmallIdentifierIsDropped() {
        send("WebViewClient.pigeon_defaultConstructor", 2L);
        assertEquals(Arrays.asList((Object) null), send("PigeonInternalInstanceManager.removeStrongReference", 2));
        assertNull(plugin.getRegistrar().instanceManager.getInstance(2L));
    }

    /** UNKNOWN names no native over-scroll mode: the reply is the error's three entries. */
    @Test
    public void unknownOverScrollModeIsAnError() {
        send("WebView.pigeon_defaultConstructor", 1L);
        List<?> reply = send("View.setOverScrollMode", ref(1), new Tagged(131, 3L));
        assertEquals(3, reply.size());
        assertEquals("IllegalArgumentException", reply.get(0));
    }

    /** The asset manager lists assets and maps a Flutter asset name to its path. */
    @Test
    public void flutterAssetManager() {
        assertEquals(Arrays.asList((Object) null), send("FlutterAssetManager.instance", 2L));
        assertEquals(Arrays.asList("flutter_assets/images/logo.png"),
                send("FlutterAssetManager.getAssetFilePathByName", ref(2), "images/logo.png"));
        assertTrue(send("FlutterAssetManager.list", ref(2), "no-such-folder").get(0) instanceof List);
    }
}
