/*
 * Routes a view click to one of three static handlers on SplitLoginFragment, chosen by an integer
 * fixed at construction, so one listener class can serve several buttons.
 */
package com.paypal.android.platform.authsdk.splitlogin.ui;

import android.view.View;

public final class SplitLoginClickListener implements View.OnClickListener {

    public final SplitLoginFragment fragment;

    /**
     * 0 picks the primary handler, 1 the secondary, and any other value, negative ones included,
     * the tertiary.
     */
    public final int selector;

    public SplitLoginClickListener(SplitLoginFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {

            case 0:
                SplitLoginFragment.handlePrimaryClick(fragment, view);
                break;

            case 1:
                SplitLoginFragment.handleSecondaryClick(fragment, view);
                break;

            default:
                SplitLoginFragment.handleTertiaryClick(fragment, view);
                break;
        }
    }
}
