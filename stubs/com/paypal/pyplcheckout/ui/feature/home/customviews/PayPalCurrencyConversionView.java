// Stand-in for the PayPal checkout SDK's PayPalCurrencyConversionView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// who converts the currency, shown when the funding currency differs. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.CurrencyConversionType;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class PayPalCurrencyConversionView extends TextView {
    boolean available;
    boolean loading;
    boolean expanded;
    boolean contingencyActive;
    CurrencyConversionType conversionType = CurrencyConversionType.PAYPAL;

    public PayPalCurrencyConversionView(Context context) {
        super(context);
        render();
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.conversionAvailable.observeForever(new CurrencyConversionObserver(this, 0));
        viewModel.contingency.observeForever(new CurrencyConversionObserver(this, 1));
        viewModel.loading.observeForever(new CurrencyConversionObserver(this, 2));
        viewModel.conversionType.observeForever(new CurrencyConversionObserver(this, 3));
        viewModel.expanded.observeForever(new CurrencyConversionObserver(this, 4));
    }

    private void render() {
        setVisibility(available && !loading && !expanded && !contingencyActive ? VISIBLE : GONE);
        setText(conversionType == CurrencyConversionType.PAYPAL ? "PayPal converts the currency"
                : "The card issuer converts the currency");
    }

    public static void onFirstFlagChanged(PayPalCurrencyConversionView view, Boolean available) {
        view.available = available;
        view.render();
    }

    public static void onContingencyEvent(PayPalCurrencyConversionView view, ContingencyEventsModel model) {
        view.contingencyActive = model.active;
        view.render();
    }

    public static void onSecondFlagChanged(PayPalCurrencyConversionView view, Boolean loading) {
        view.loading = loading;
        view.render();
    }

    public static void onConversionTypeChanged(PayPalCurrencyConversionView view, CurrencyConversionType type) {
        view.conversionType = type;
        view.render();
    }

    public static void onThirdFlagChanged(PayPalCurrencyConversionView view, Boolean expanded) {
        view.expanded = expanded;
        view.render();
    }
}
