/*
 * Watches navigation inside the queue platform view's web view to detect when the visitor leaves
 * the queue. Each URL load is checked for a queueittoken value, first in the query string and
 * then, for non-queue hosts, in the fragment. A hit is reported through a QueuePassedRunnable on
 * the UI thread and the load is cancelled. Page start and finish toggle the owner's progress bar,
 * and main-frame load or HTTP failures are handed to runnables on the activity's UI thread.
 */
package app.bridge2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.n_2;

import app.tasks.IndexedTask;

public final class QueueWebViewClient extends WebViewClient {
    public final QueueItPlatformView owner;

    public QueueWebViewClient(QueueItPlatformView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Activity activity = owner.activity;
        // Either a null request or a null URL leaves url null, which skips all checks and lets the
        // WebView load normally.
        Uri requestUrl = request != null ? request.getUrl() : null;
        String url = requestUrl != null ? requestUrl.toString() : null;

        if (url != null) {
            Log.d("QueueITPlatformView", "shouldOverrideUrlLoading: " + url);

            // Parse URL parameters
            Uri uri = Uri.parse(url);

            // Check for query parameter (normal redirect flow)
            String queueItToken = uri.getQueryParameter("queueittoken");

            // If token found in query parameters, handle queue passage
            if (queueItToken != null && queueItToken.length() != 0) {
                Log.d("QueueITPlatformView", "Queue passed! Token: " + queueItToken);
                // Notify on main thread
                activity.runOnUiThread(new QueuePassedRunnable(queueItToken, owner, 0));
                return true; // Don't load this URL (it has the token)
            }

            String host = uri.getHost();
            if (host == null) {
                host = "";
            }

            // The match is case-sensitive and also accepts subdomains such as x.queue-it.net; an
            // empty host, which is what a missing host becomes, skips the fragment check.
            if (!kotlin.text.StringsKt.contains(host, "queue-it.net", false) && host.length() != 0) {
                Log.d("QueueITPlatformView", "Navigation to non-Queue-IT domain: " + host);
                // The token may also be carried in the fragment
                String fragment = uri.getFragment(); // Removes the '#' character
                String fragmentToken = null;
                if (fragment != null) {
                    // Prefixing ? lets the fragment be read as a query string: fragment
                    // queueittoken=abc&x=1 becomes ?queueittoken=abc&x=1 and yields abc.
                    Uri fragmentUri = Uri.parse("?" + fragment);
                    fragmentToken = fragmentUri.getQueryParameter("queueittoken");
                }

                if (fragmentToken != null && fragmentToken.length() != 0) {
                    Log.d("QueueITPlatformView", "Queue passed via fragment! Token: " + fragmentToken);
                    activity.runOnUiThread(new QueuePassedRunnable(fragmentToken, owner, 1));
                    return true;
                }
            }
        }

        // Reached for pages on queue-it.net hosts, empty-host URLs and URLs without any non-empty
        // token.
        return false; // Let the WebView handle the URL loading normally
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("QueueITPlatformView", "onPageStarted: " + url);
        View progressView = owner.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("QueueITPlatformView", "onPageFinished: " + url);
        View progressView = owner.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        CharSequence description;
        String errorDescription;
        // A missing error, description or description text falls back to Unknown error, and a null
        // error gives code -1.
        if (error == null || (description = error.getDescription()) == null || (errorDescription = description.toString()) == null) {
            errorDescription = "Unknown error";
        }
        int errorCode = error != null ? error.getErrorCode() : -1;

        Log.e("QueueITPlatformView", "WebView error: " + errorCode + " - " + errorDescription);
        // Failures of subresources such as images or scripts are only logged; only a main-frame
        // failure reaches the owner.
        if (request != null && request.isForMainFrame()) {
            owner.activity.runOnUiThread(new n_2(owner, errorDescription, errorCode, 2));
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        int statusCode = errorResponse != null ? errorResponse.getStatusCode() : -1;
        Log.e("QueueITPlatformView", "HTTP error: " + statusCode + " for " + String.valueOf(request != null ? request.getUrl() : null));
        // Only main-frame responses with status 400 or above are reported; a null response gives
        // -1 and is therefore never reported.
        if (request != null && request.isForMainFrame() && statusCode >= 400) {
            owner.activity.runOnUiThread(new IndexedTask(owner, statusCode, 7));
        }
    }
}
