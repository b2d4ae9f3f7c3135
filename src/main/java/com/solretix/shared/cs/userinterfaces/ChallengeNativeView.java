package com.solretix.shared.cs.userinterfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretix.crypto.ChallengeResponse;
import com.solretix.crypto.FlagList;
import com.solretix.crypto.gr_2;
import com.solretix.crypto.q00;
import com.solretix.crypto.setMax;
import com.solretix.crypto.setProgressTintMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.challenge.SubmitClickListener;
import cardinalsdk.TransactionHandler;

/**
 * The native challenge screen (acsUiType 01 text, 02 single select, 03 multi select, 04 out of
 * band) of the active transaction; each further challenge response is shown on it in turn.
 */
public class ChallengeNativeView extends Activity {
    /** The intent extra holding the challenge response to show, as JSON. */
    public static final String EXTRA_CRES = "cres";
    // Counters of the obfuscated control flow (F even, G odd).
    public static int F;
    public static int G = 1;

    /** The choices of a select challenge. */
    public final List<Object> w = new ArrayList<>();
    /** The key of the chosen single-select choice. */
    public String v = "";

    private TransactionHandler transaction;
    private ChallengeResponse response;
    private WeakReference<Context> contextRef;
    private LinearLayout content;
    private View progress;
    private ChallengeEditText entry;
    private SelectGroup single;
    private LinearLayout choices;
    private final List<CheckBox> multi = new ArrayList<>();
    private setProgressTintMode whitelist;
    private setMax submit;
    private SubmitClickListener submitListener;
    private boolean resendRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transaction = TransactionHandler.active;
        contextRef = new WeakReference<>(this);
        FrameLayout root = new FrameLayout(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        ProgressBar bar = new ProgressBar(this);
        FrameLayout overlay = new FrameLayout(this);
        overlay.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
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
            show(ChallengeResponse.parse(new JSONObject(getIntent().getStringExtra(EXTRA_CRES))));
        } catch (JSONException | NullPointerException e) {
            finish();
        }
    }

    /** Lays out the screen for a challenge response. */
    void show(ChallengeResponse cres) {
        response = cres;
        content.removeAllViews();
        w.clear();
        multi.clear();
        v = "";
        entry = null;
        single = null;
        choices = null;
        whitelist = null;
        addText(cres.challengeInfoHeader);
        addText(cres.challengeInfoText);
        addText(cres.challengeInfoLabel);
        w.addAll(cres.options);
        switch (cres.acsUiType) {
            case "01":
                entry = new ChallengeEditText(this);
                content.addView(entry);
                break;
            case "02":
                single = new SelectGroup(this);
                for (q00 option : cres.options) {
                    RadioButton button = new RadioButton(this);
                    button.setId(View.generateViewId());
                    button.setText(option.label);
                    single.addView(button);
                }
                choices = single;
                content.addView(single);
                break;
            case "03":
                choices = new LinearLayout(this);
                choices.setOrientation(LinearLayout.VERTICAL);
                for (q00 option : cres.options) {
                    CheckBox box = new CheckBox(this);
                    box.setText(option.label);
                    multi.add(box);
                    choices.addView(box);
                }
                content.addView(choices);
                break;
            default:
                break;
        }
        if (cres.q() != null && !cres.q().isEmpty()) {
            whitelist = new setProgressTintMode(this);
            whitelist.setText(cres.q());
            content.addView(whitelist);
        }
        submit = new setMax(this);
        submit.setText("04".equals(cres.acsUiType) ? cres.oobContinueLabel : cres.submitAuthenticationLabel);
        submitListener = new SubmitClickListener();
        submitListener.view = this;
        submit.a(submitListener);
        content.addView(submit);
        if (!cres.resendInformationLabel.isEmpty()) {
            Button resend = new Button(this);
            resend.setText(cres.resendInformationLabel);
            resend.setOnClickListener(clicked -> {
                resendRequested = true;
                submitListener.onClick(submit);
            });
            content.addView(resend);
        }
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(clicked -> transaction.cancel(this, response));
        content.addView(cancel);
        progress.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void addText(String text) {
        if (text != null && !text.isEmpty()) {
            TextView view = new TextView(this);
            view.setText(text);
            content.addView(view);
        }
    }

    /** The acsUiType of the challenge on screen. */
    public static String F(ChallengeNativeView view) {
        return view.response.acsUiType;
    }

    /** The entry field of a text challenge; null on other kinds. */
    public static ChallengeEditText S(ChallengeNativeView view) {
        return view.entry;
    }

    /** The choices of a single-select challenge; null on other kinds. */
    public static SelectGroup Y(ChallengeNativeView view) {
        return view.single;
    }

    /** The view holding the choices of a select challenge. */
    public static View g0(ChallengeNativeView view) {
        return view.choices;
    }

    /** Locks (or unlocks) the choices once an answer is taken from them. */
    public static void a0(ChallengeNativeView view, View group, boolean locked) {
        if (group == null) {
            return;
        }
        group.setEnabled(!locked);
        if (group instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) group;
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setEnabled(!locked);
            }
        }
    }

    /** The key of the chosen single-select choice. */
    public static String R(ChallengeNativeView view) {
        return view.v;
    }

    /** The keys of the ticked multi-select choices, comma-joined in screen order. */
    public static String j0(ChallengeNativeView view) {
        FlagList keys = new FlagList();
        for (int i = 0; i < view.multi.size(); i++) {
            keys.addEntry(((q00) view.w.get(i)).a(), !view.multi.get(i).isChecked());
        }
        return keys.entries;
    }

    /** Whether the cardholder asked for the challenge information again (an empty answer is then sent). */
    public static boolean i0(ChallengeNativeView view) {
        return view.resendRequested;
    }

    public static setMax d0(ChallengeNativeView view) {
        return view.submit;
    }

    /** The challenge response on screen. */
    public static ChallengeResponse l0(ChallengeNativeView view) {
        return view.response;
    }

    /** The whitelisting tick box; null when the ACS asks no whitelisting question. */
    public static setProgressTintMode I(ChallengeNativeView view) {
        return view.whitelist;
    }

    /** The progress overlay. */
    public static View K(ChallengeNativeView view) {
        return view.progress;
    }

    public static WeakReference<Context> O(ChallengeNativeView view) {
        return view.contextRef;
    }

    /** Sends the challenge request; the next challenge response replaces the screen's content. */
    public static void V(ChallengeNativeView view, gr_2 request) {
        request.resendChallenge = view.resendRequested;
        view.resendRequested = false;
        view.transaction.send(request, view, view::show);
    }

    /** Shows the progress overlay and holds touches until the answer comes. */
    public static void P(ChallengeNativeView view, View overlay) {
        overlay.setVisibility(View.VISIBLE);
        view.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
