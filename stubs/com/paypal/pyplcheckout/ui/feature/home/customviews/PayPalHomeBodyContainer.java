// Stand-in for the PayPal checkout SDK's PayPalHomeBodyContainer (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the paysheet'\''s body, hidden while loading. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.LinearLayout;

import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class PayPalHomeBodyContainer extends LinearLayout {
    boolean loading;
    boolean offline;

    public PayPalHomeBodyContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        render();
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.loading.observeForever(new HomeBodyObserver(this, 0));
        viewModel.offline.observeForever(new HomeBodyObserver(this, 1));
    }

    private void render() {
        setVisibility(loading ? INVISIBLE : VISIBLE);
        setAlpha(offline ? 0.5f : 1f);
    }

    public static void onFirstFlagChanged(PayPalHomeBodyContainer container, boolean loading) {
        container.loading = loading;
        container.render();
    }

    public static void onSecondFlagChanged(PayPalHomeBodyContainer container, boolean offline) {
        container.offline = offline;
        container.render();
    }
}
