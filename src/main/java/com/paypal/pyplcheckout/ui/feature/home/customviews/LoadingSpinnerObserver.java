/*
 * Relays observed values to PayPalEnterLoadingSpinner, sending a loading text phase to one handler
 * when the selector is 0 and a Boolean flag to the other for any other selector.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

public final class LoadingSpinnerObserver implements Observer {

    public final int selector;

    public final PayPalEnterLoadingSpinner spinner;

    public LoadingSpinnerObserver(PayPalEnterLoadingSpinner spinner, int selector) {
        this.selector = selector;
        this.spinner = spinner;
    }

    @Override
    public final void onChanged(Object result) {
        switch (selector) {

            case 0:
                // The value must be a LoadingTextPhases instance here, or the cast throws
                // ClassCastException.
                PayPalEnterLoadingSpinner.onLoadingTextPhaseChanged(spinner, (PayPalEnterLoadingSpinner.LoadingTextPhases) result);
                break;

            default:
                PayPalEnterLoadingSpinner.onFlagChanged(spinner, (Boolean) result);
                break;
        }
    }
}
