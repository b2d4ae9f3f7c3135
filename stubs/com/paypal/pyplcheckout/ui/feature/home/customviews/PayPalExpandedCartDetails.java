// Stand-in for the PayPal checkout SDK's PayPalExpandedCartDetails (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the cart'\''s lines, shown when the buyer expands the cart. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class PayPalExpandedCartDetails extends TextView {
    boolean expanded;
    boolean loading;
    boolean contingencyActive;

    public PayPalExpandedCartDetails(Context context) {
        super(context);
        render();
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.expanded.observeForever(new ExpandedCartObserver(this, 0));
        viewModel.loading.observeForever(new ExpandedCartObserver(this, 1));
        viewModel.contingency.observeForever(new ExpandedCartObserver(this, 2));
    }

    private void render() {
        setVisibility(expanded && !loading && !contingencyActive ? VISIBLE : GONE);
    }

    public static void onFirstFlagChanged(PayPalExpandedCartDetails details, Boolean expanded) {
        details.expanded = expanded;
        details.render();
    }

    public static void onSecondFlagChanged(PayPalExpandedCartDetails details, Boolean loading) {
        details.loading = loading;
        details.render();
    }

    public static void onContingencyEvent(PayPalExpandedCartDetails details, ContingencyEventsModel model) {
        details.contingencyActive = model.active;
        details.render();
    }
}
