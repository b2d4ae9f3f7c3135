package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewSetClientTest {
    private static final String P = "dev.flutter.pigeon.webview_flutter_android.";

    /**
     * Dart joins its client to its web view; the browser's load request, request error and client
     * certificate request reach Dart with the ids it knows. An unknown web view is an error.
     */
    @Test
    public void clientSetByDartReportsToDart() {
        DartSide dart = DartSide.start();
        PigeonInstanceManager instances =
                ((WebViewPlugin) dart.activity.engine.getPlugins().get(WebViewPlugin.class)).getRegistrar().instanceManager;
        dart.message(P + "WebView.pigeon_defaultConstructor", Arrays.asList(2L));
        dart.message(P + "WebViewClient.pigeon_defaultConstructor", Arrays.asList(3L));
        assertEquals(Arrays.asList((Object) null), dart.message(P + "WebView.setWebViewClient",
                Arrays.asList(new Tagged(128, 2L), new Tagged(128, 3L))));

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
        ShadowLooper.idleMainLooper();

        List<String> got = dart.received.stream().map(r -> r.channel.substring(P.length()) + " "
                + DartSide.Codec.INSTANCE.decodeMessage(r.message.duplicate())).collect(Collectors.toList());
        long req = instances.getIdentifierForStrongReference(request);
        long err = instances.getIdentifierForStrongReference(error);
        long cert = instances.getIdentifierForStrongReference(certRequest);
        assertEquals(Arrays.asList(
                "WebResourceRequest.pigeon_newInstance [" + req + ", https://example.test/page, true, false, true, GET, {}]",
                "WebViewClient.requestLoading [#1283, #1282, #128" + req + "]",
                "WebResourceError.pigeon_newInstance [" + err + ", -2, host lookup]",
                "WebViewClient.onReceivedRequestError [#1283, #1282, #128" + req + ", #128" + err + "]",
                "ClientCertRequest.pigeon_newInstance [" + cert + "]",
                "WebViewClient.onReceivedClientCertRequest [#1283, #1282, #128" + cert + "]"),
                got.subList(got.size() - 6, got.size()));

        List<?> reply = (List<?>) dart.message(P + "WebView.setWebViewClient",
                Arrays.asList(new Tagged(128, 99L), new Tagged(128, 3L)));
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(0));
    }
}
