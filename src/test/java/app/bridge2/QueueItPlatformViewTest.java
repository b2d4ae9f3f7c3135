package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import intl.costco.com.mobile.DartSide;
import io.flutter.plugin.platform.q_2;

@RunWith(RobolectricTestRunner.class)
public class QueueItPlatformViewTest {
    private static final String VIEW_CHANNEL = "intl.costco.com.mobile/queue_it_view_7";
    private DartSide dart;
    private QueueItPlatformView view;

    @Before
    public void createView() {
        dart = DartSide.start();
        Map<String, Object> create = new HashMap<>();
        create.put("id", 7);
        create.put("viewType", "intl.costco.com.mobile/queue_it_view");
        create.put("hybrid", true);
        dart.invoke("flutter/platform_views", "create", create);
        view = (QueueItPlatformView) ((q_2) dart.activity.engine.platformViewsDelegate.primary).getPlatformViewById(7);
    }

    @Test
    public void runQueueItLoadsTheWaitingRoomAndATokenUrlPassesTheQueue() {
        Map<String, Object> args = new HashMap<>();
        args.put("customerId", "costcointl");
        args.put("eventOrAliasId", "krsale");
        args.put("language", "ko-KR");
        assertEquals(true, dart.invoke(VIEW_CHANNEL, "runQueueIt", args));
        assertEquals("https://costcointl.queue-it.net?c=costcointl&e=krsale&cid=ko-KR", shadowOf(view.getWebView()).getLastLoadedUrl());

        assertTrue(client().shouldOverrideUrlLoading(view.getWebView(), request("https://www.costco.co.kr/?queueittoken=e_krsale~q_1")));
        dart.idle();
        Map<String, Object> passed = new HashMap<>();
        passed.put("state", "passed");
        passed.put("queueItToken", "e_krsale~q_1");
        assertEquals(Collections.singletonList(passed), events("onQueuePassed"));

        assertEquals(true, dart.invoke(VIEW_CHANNEL, "refreshView", null));
        assertEquals("INVALID_ARGS", DartSide.errorCode(() -> dart.invoke(VIEW_CHANNEL, "runQueueIt", Collections.singletonMap("customerId", "costcointl"))));
    }

    @Test
    public void theTokenCountsInTheQueryOrInTheFragmentOfAnotherSite() {
        Map<String, Object> args = new HashMap<>();
        args.put("customerId", "costcointl");
        args.put("eventOrAliasId", "krsale");
        dart.invoke(VIEW_CHANNEL, "runQueueIt", args);
        WebViewClient client = client();

        assertFalse(client.shouldOverrideUrlLoading(view.getWebView(), request("https://costcointl.queue-it.net/?c=costcointl&e=krsale")));
        assertFalse(client.shouldOverrideUrlLoading(view.getWebView(), request("https://costcointl.queue-it.net/#queueittoken=q_2")));
        assertTrue(client.shouldOverrideUrlLoading(view.getWebView(), request("https://www.costco.co.kr/#queueittoken=q_3")));
        dart.idle();
        assertEquals(1, events("onQueuePassed").size());
        assertEquals("q_3", ((Map<?, ?>) events("onQueuePassed").get(0)).get("queueItToken"));
    }

    private WebViewClient client() {
        return shadowOf(view.getWebView()).getWebViewClient();
    }

    private List<Object> events(String method) {
        return dart.received.stream()
                .filter(received -> received.channel.equals(VIEW_CHANNEL))
                .map(DartSide.Received::call)
                .filter(call -> call != null && call.method.equals(method))
                .map(call -> call.arguments)
                .collect(Collectors.toList());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
