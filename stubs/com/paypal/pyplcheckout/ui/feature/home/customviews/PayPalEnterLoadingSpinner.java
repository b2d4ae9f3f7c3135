// Stand-in for the PayPal checkout SDK's PayPalEnterLoadingSpinner (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the spinner and its text while the paysheet loads. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class PayPalEnterLoadingSpinner extends TextView {
    public enum LoadingTextPhases {
        CONNECTING("Connecting to PayPal"),
        LOGGING_IN("Logging you in"),
        LOADING_PAYSHEET("Getting your details");

        public final String text;

        LoadingTextPhases(String text) {
            this.text = text;
        }
    }

    public PayPalEnterLoadingSpinner(Context context) {
        super(context);
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.loadingPhase.observeForever(new LoadingSpinnerObserver(this, 0));
        viewModel.loading.observeForever(new LoadingSpinnerObserver(this, 1));
    }

    public static void onLoadingTextPhaseChanged(PayPalEnterLoadingSpinner spinner, LoadingTextPhases phase) {
        spinner.setText(phase.text);
    }

    public static void onFlagChanged(PayPalEnterLoadingSpinner spinner, Boolean loading) {
        spinner.setVisibility(loading ? VISIBLE : GONE);
    }
}
