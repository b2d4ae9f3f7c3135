package com.solretix.shared.cs.userinterfaces;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solretix.crypto.ChallengeResponse;
import com.solretix.crypto.Strings;
import com.solretix.crypto.gr_2;
import com.solretix.crypto.rp_2;
import com.solretix.crypto.setMax;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.CancelClickListener;
import app.challenge.ChallengeViewTask;
import app.challenge.ChallengeWebViewClient;
import cardinalsdk.TransactionHandler;

/**
 * The HTML challenge screen (acsUiType 05) of the active transaction: the ACS's page in a WebView,
 * whose form posts to HTTPS://EMV3DS/challenge are sent to the ACS as challenge requests.
 */
public class ChallengeHTMLView extends Activity {
    // Counters of the obfuscated control flow (h even, i odd).
    public static int h;
    public static int i = 1;

    public WebView b;
    private View progress;
    private TransactionHandler transaction;
    private ChallengeResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transaction = TransactionHandler.active;
        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        setMax cancel = new setMax(this);
        cancel.setText("Cancel");
        CancelClickListener cancelListener = new CancelClickListener();
        cancelListener.view = this;
        cancel.a(cancelListener);
        content.addView(cancel);
        b = new WebView(this);
        b.getSettings().setJavaScriptEnabled(false);
        b.setWebViewClient(new ChallengeWebViewClient(this));
        content.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(content);
        FrameLayout overlay = new FrameLayout(this);
        overlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlay.setVisibility(View.GONE);
        progress = overlay;
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        if (transaction == null) {
            finish();
            return;
        }
        try {
            show(ChallengeResponse.parse(new JSONObject(getIntent().getStringExtra(ChallengeNativeView.EXTRA_CRES))));
        } catch (JSONException | NullPointerException e) {
            finish();
        }
    }

    /** Loads the ACS page of a challenge response (acsHTML is Base64url-encoded). */
    void show(ChallengeResponse cres) {
        response = cres;
        b.loadDataWithBaseURL(null, Strings.decodeBase64Url(cres.acsHTML), "text/html", "UTF-8", null);
    }

    /** The progress overlay. */
    public static View L(ChallengeHTMLView view) {
        return view.progress;
    }

    /** The cardholder abandons the challenge. */
    public void M() {
        transaction.cancel(this, response);
    }

    /**
     * A page navigation: a form post to HTTPS://EMV3DS/challenge stops the page, shows the
     * progress overlay and sends the form data to the ACS; other addresses are left alone.
     */
    public void G(Uri uri) {
        if (!"emv3ds".equalsIgnoreCase(uri.getHost()) || !"/challenge".equalsIgnoreCase(uri.getPath())) {
            return;
        }
        ChallengeViewTask stop = new ChallengeViewTask(0);
        stop.challengeView = this;
        runOnUiThread(stop);
        ChallengeViewTask busy = new ChallengeViewTask(1);
        busy.challengeView = this;
        runOnUiThread(busy);
        rp_2 input = new rp_2();
        input.htmlEntry = uri.getEncodedQuery() == null ? "" : uri.getEncodedQuery();
        transaction.send(new gr_2(response, input), this, next -> {
            ChallengeViewTask done = new ChallengeViewTask(2);
            done.challengeView = this;
            done.run();
            show(next);
        });
    }
}
