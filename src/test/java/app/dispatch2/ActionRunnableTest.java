package app.dispatch2;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.FlutterWebViewClient;
import app.bridge.WebViewPlugin;
import intl.costco.com.mobile.DartSide;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private static final String P = "dev.flutter.pigeon.webview_flutter_android.";

    /** A page the web view visits reaches Dart with the client, the view, the URL and whether it was a reload. */
    @Test
    public void visitedHistoryReachesDart() {
        DartSide dart = DartSide.start();
        WebViewPlugin plugin = (WebViewPlugin) dart.activity.engine.getPlugins().get(WebViewPlugin.class);
        dart.message(P + "WebViewClient.pigeon_defaultConstructor", Collections.singletonList(3L));
        FlutterWebViewClient client = (FlutterWebViewClient) plugin.getRegistrar().instanceManager.getInstance(3L);
        WebView view = new WebView(dart.activity);
        plugin.getRegistrar().instanceManager.addDartCreatedInstance(view, 2L);

        client.doUpdateVisitedHistory(view, "https://example.test/next", true);
        dart.idle();

        DartSide.Received last = dart.received.get(dart.received.size() - 1);
        assertEquals(P + "WebViewClient.doUpdateVisitedHistory", last.channel);
        assertEquals("[#1283, #1282, https://example.test/next, true]",
                String.valueOf(DartSide.Codec.INSTANCE.decodeMessage(last.message.duplicate())));
    }
}
