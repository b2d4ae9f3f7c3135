// Stand-in for the PayPal auth SDK's SplitLoginFragment (com.paypal.android.platform.authsdk
// .splitlogin.ui): the screen where a remembered buyer logs in, switches account or closes. A plain
// view tree here (no fragment host). The SDK is not served by any registry.
package com.paypal.android.platform.authsdk.splitlogin.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

public final class SplitLoginFragment {
    /** Hears the buyer's choice. */
    public interface Listener {
        void onLogin();

        void onSwitchAccount();

        void onClose();
    }

    public final LinearLayout view;
    public final Button loginButton;
    public final Button switchAccountButton;
    public final Button closeButton;
    private final Listener listener;

    public SplitLoginFragment(Context context, String userName, Listener listener) {
        this.listener = listener;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView greeting = new TextView(context);
        greeting.setText("Welcome back " + userName);
        view.addView(greeting);
        loginButton = addButton(context, "Log In", 0);
        switchAccountButton = addButton(context, "Not you?", 1);
        closeButton = addButton(context, "Close", 2);
    }

    private Button addButton(Context context, String text, int selector) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new SplitLoginClickListener(this, selector));
        view.addView(button);
        return button;
    }

    public static void handlePrimaryClick(SplitLoginFragment fragment, View view) {
        fragment.listener.onLogin();
    }

    public static void handleSecondaryClick(SplitLoginFragment fragment, View view) {
        fragment.listener.onSwitchAccount();
    }

    public static void handleTertiaryClick(SplitLoginFragment fragment, View view) {
        fragment.listener.onClose();
    }
}
