// Stand-in for the PayPal checkout SDK's PayPalTopBannerView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the banner over the paysheet: offline, or a prompt to choose how to pay. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class PayPalTopBannerView extends TextView {
    boolean offline;
    boolean loading;
    boolean expanded;
    boolean fundingSelected;

    public PayPalTopBannerView(Context context) {
        super(context);
        render();
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.offline.observeForever(new TopBannerObserver(this, 0));
        viewModel.loading.observeForever(new TopBannerObserver(this, 1));
        viewModel.expanded.observeForever(new TopBannerObserver(this, 2));
        viewModel.fundingSelected.observeForever(new TopBannerObserver(this, 3));
    }

    private void render() {
        if (offline) {
            setText("You're offline");
            setVisibility(VISIBLE);
        } else {
            setText("Choose a way to pay");
            setVisibility(!loading && !expanded && !fundingSelected ? VISIBLE : GONE);
        }
    }

    /** Draws the banner again for its current flags. */
    public static void b(PayPalTopBannerView view) {
        view.render();
    }

    public static void onFirstFlagChanged(PayPalTopBannerView view, Boolean offline) {
        view.offline = offline;
        view.render();
    }

    public static void onSecondFlagChanged(PayPalTopBannerView view, Boolean loading) {
        view.loading = loading;
        view.render();
    }

    public static void onThirdFlagChanged(PayPalTopBannerView view, Boolean expanded) {
        view.expanded = expanded;
        view.render();
    }

    public static void onFourthFlagChanged(PayPalTopBannerView view, Boolean fundingSelected) {
        view.fundingSelected = fundingSelected;
        view.render();
    }
}
