package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientChannelTest {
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

    /** Dart sets what a FlutterWebViewClient answers to URL loads; any other client refuses. */
    @Test
    public void returnValueForShouldOverrideUrlLoading() {
        send("WebViewClient.pigeon_defaultConstructor", 3L);
        assertEquals(Arrays.asList((Object) null),
                send("WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading", ref(3), true));
        FlutterWebViewClient client = (FlutterWebViewClient) plugin.getRegistrar().instanceManager.getInstance(3L);
        assertTrue(client.getReturnValueForShouldOverrideUrlLoading());

        plugin.getRegistrar().instanceManager.addDartCreatedInstance(new WebViewClient(), 4L);
        List<?> reply = send("WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading", ref(4), true);
        assertEquals("IllegalStateException", reply.get(0));
    }

    /** The client's form resubmission and HTTP error reach Dart with the objects they concern announced first. */
    @Test
    public void clientCallbacksReachDart() {
        send("WebViewClient.pigeon_defaultConstructor", 3L);
        FlutterWebViewClient client = (FlutterWebViewClient) plugin.getRegistrar().instanceManager.getInstance(3L);
        WebView view = new WebView(dart.activity);
        plugin.getRegistrar().instanceManager.addDartCreatedInstance(view, 2L);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.test/missing"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        client.onFormResubmission(view, Message.obtain(), Message.obtain());
        client.onReceivedHttpError(view, request, new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        ShadowLooper.idleMainLooper();

        List<String> got = dart.received.stream().map(r -> r.channel.substring(P.length()) + " "
                + DartSide.Codec.INSTANCE.decodeMessage(r.message.duplicate())).collect(Collectors.toList());
        long id = plugin.getRegistrar().instanceManager.getIdentifierForStrongReference(request);
        long response = id + 1; // host-created instances are numbered in order
        assertEquals(Arrays.asList(
                "AndroidMessage.pigeon_newInstance [" + (id - 2) + "]",
                "AndroidMessage.pigeon_newInstance [" + (id - 1) + "]",
                "WebViewClient.onFormResubmission [#1283, #1282, #128" + (id - 2) + ", #128" + (id - 1) + "]",
                "WebResourceRequest.pigeon_newInstance [" + id + ", https://example.test/missing, true, false, false, GET, {}]",
                "WebResourceResponse.pigeon_newInstance [" + response + ", 404]",
                "WebViewClient.onReceivedHttpError [#1283, #1282, #128" + id + ", #128" + response + "]"),
                got.subList(got.size() - 6, got.size()));
    }
}
