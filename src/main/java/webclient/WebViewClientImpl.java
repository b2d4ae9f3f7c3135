package webclient;

import android.webkit.WebViewClient;

/** The web view client that resource conversions are made for. */
public class WebViewClientImpl extends WebViewClient {
}
