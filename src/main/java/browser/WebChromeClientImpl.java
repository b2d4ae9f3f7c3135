package browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge2.QueueItPlatformView;

/**
 * The chrome client of a web view, by kind; kind 1 shows the Queue-it view's loading progress on
 * its progress bar.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final Object owner;
    public final int kind;

    public WebChromeClientImpl(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ((QueueItPlatformView) owner).progressBar.setProgress(newProgress);
    }
}
