package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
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

    /**
     * Dart joins its client to its web view; what the browser tells that client reaches Dart with
     * the ids Dart knows, the objects concerned announced first. An unknown web view is an error.
     */
    @Test
    public void clientSetByDartReportsToDart() {
        send("WebView.pigeon_defaultConstructor", 2L);
        send("WebViewClient.pigeon_defaultConstructor", 3L);
        assertEquals(Arrays.asList((Object) null), send("WebView.setWebViewClient", ref(2), ref(3)));
        PigeonInstanceManager instances = plugin.getRegistrar().instanceManager;
        WebView view = (WebView) instances.getInstance(2L);
        WebViewClient client = shadowOf(view).getWebViewClient();
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.test/page"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        };
        ClientCertRequest certRequest = new ClientCertRequest() {
            public String[] getKeyTypes() { return new String[] {"RSA"}; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "example.test"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey privateKey, X509Certificate[] chain) {}
            public void ignore() {}
            public void cancel() {}
        };
        client.shouldOverrideUrlLoading(view, request);
        client.onReceivedError(view, request, error);
        client.onReceivedClientCertRequest(view, certRequest);
        client.onFormResubmission(view, Message.obtain(), Message.obtain());
        client.onReceivedHttpError(view, request, new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        HttpAuthHandler authHandler = new HttpAuthHandler() {};
        client.onReceivedHttpAuthRequest(view, authHandler, "example.test", "staff");
        client.onScaleChanged(view, 1.0f, 1.5f);
        ShadowLooper.idleMainLooper();

        List<String> got = dart.received.stream().map(r -> r.channel.substring(P.length()) + " "
                + DartSide.Codec.INSTANCE.decodeMessage(r.message.duplicate())).collect(Collectors.toList());
        long req = instances.getIdentifierForStrongReference(request);
        long err = instances.getIdentifierForStrongReference(error);
        long cert = instances.getIdentifierForStrongReference(certRequest);
        long response = cert + 3; // host-created instances are numbered in order: two messages, then the response
        long auth = instances.getIdentifierForStrongReference(authHandler);
        assertEquals(Arrays.asList(
                "WebResourceRequest.pigeon_newInstance [" + req + ", https://example.test/page, true, false, true, GET, {}]",
                "WebViewClient.requestLoading [#1283, #1282, #128" + req + "]",
                "WebResourceError.pigeon_newInstance [" + err + ", -2, host lookup]",
                "WebViewClient.onReceivedRequestError [#1283, #1282, #128" + req + ", #128" + err + "]",
                "ClientCertRequest.pigeon_newInstance [" + cert + "]",
                "WebViewClient.onReceivedClientCertRequest [#1283, #1282, #128" + cert + "]",
                "AndroidMessage.pigeon_newInstance [" + (cert + 1) + "]",
                "AndroidMessage.pigeon_newInstance [" + (cert + 2) + "]",
                "WebViewClient.onFormResubmission [#1283, #1282, #128" + (cert + 1) + ", #128" + (cert + 2) + "]",
                "WebResourceResponse.pigeon_newInstance [" + response + ", 404]",
                "WebViewClient.onReceivedHttpError [#1283, #1282, #128" + req + ", #128" + response + "]",
                "HttpAuthHandler.pigeon_newInstance [" + auth + "]",
                "WebViewClient.onReceivedHttpAuthRequest [#1283, #1282, #128" + auth + ", example.test, staff]",
                "WebViewClient.onScaleChanged [#1283, #1282, 1.0, 1.5]"),
                got.subList(got.size() - 14, got.size()));

        List<?> reply = send("WebView.setWebViewClient", ref(99), ref(3));
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(0));
    }
}
