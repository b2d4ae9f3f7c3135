/*
 * Stand-in for the Queue-it Android SDK's waiting-room activity (com.queue_it.androidsdk): a web
 * view on the queue page. It tells the app what the page does only through local broadcasts: a
 * page that leads to a URL carrying queueittoken passes the queue; queueit://close closes the web
 * view (through the app's SettingsStore.closeWebView); queueit://restartSession asks for a new
 * session; another page is a URL change; an SSL error is a queue error; back is the user leaving
 * (unless disabled). It never passes a queue by itself.
 */
package com.queue_it.androidsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import engine.QueueItEngine;

import o3.c_2;

public class QueueActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onUrl(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                broadcast(new Intent(QueueItEngine.ACTIONS[1]).putExtra("error-message", "SslError, code: " + error.getPrimaryError()));
                finish();
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("queueUrl"));
    }

    private boolean onUrl(String url) {
        Uri uri = Uri.parse(url);
        if ("queueit".equals(uri.getScheme()) && "close".equals(uri.getHost())) {
            broadcast(new Intent(QueueItEngine.ACTIONS[4]));
            settings.SettingsStore store = new settings.SettingsStore();
            store.activity = this;
            settings.SettingsStore.closeWebView(store, webView);
            return true;
        }
        if ("queueit".equals(uri.getScheme()) && "restartSession".equals(uri.getHost())) {
            broadcast(new Intent(QueueItEngine.ACTIONS[5]));
            finish();
            return true;
        }
        String token = uri.isHierarchical() ? uri.getQueryParameter("queueittoken") : null;
        if (token != null && !token.isEmpty()) {
            broadcast(new Intent(QueueItEngine.ACTIONS[0]).putExtra("queue-it-token", token));
            finish();
            return true;
        }
        broadcast(new Intent(QueueItEngine.ACTIONS[2]).putExtra("url", url));
        return false;
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("disableBackButton", false)) {
            return;
        }
        broadcast(new Intent(QueueItEngine.ACTIONS[3]));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        broadcast(new Intent(QueueItEngine.ACTIONS[6]));
        super.onDestroy();
    }

    private void broadcast(Intent intent) {
        c_2.a(this).c(intent);
    }
}
