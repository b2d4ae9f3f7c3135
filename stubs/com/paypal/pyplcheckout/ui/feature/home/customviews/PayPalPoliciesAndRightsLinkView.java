// Stand-in for the PayPal checkout SDK's PayPalPoliciesAndRightsLinkView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the policies link under the pay button. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class PayPalPoliciesAndRightsLinkView extends TextView {
    boolean loading;
    boolean expanded;
    boolean fundingSelected;
    boolean contingencyActive;

    public PayPalPoliciesAndRightsLinkView(Context context) {
        super(context);
        setText("Policies and rights");
        render();
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.loading.observeForever(new PoliciesLinkObserver(this, 0));
        viewModel.expanded.observeForever(new PoliciesLinkObserver(this, 1));
        viewModel.contingency.observeForever(new PoliciesLinkObserver(this, 2));
        viewModel.fundingSelected.observeForever(new PoliciesLinkObserver(this, 3));
    }

    private void render() {
        setVisibility(fundingSelected && !loading && !expanded && !contingencyActive ? VISIBLE : GONE);
    }

    public static void onFirstFlagChanged(PayPalPoliciesAndRightsLinkView view, Boolean loading) {
        view.loading = loading;
        view.render();
    }

    public static void onSecondFlagChanged(PayPalPoliciesAndRightsLinkView view, Boolean expanded) {
        view.expanded = expanded;
        view.render();
    }

    public static void onContingencyEvent(PayPalPoliciesAndRightsLinkView view, ContingencyEventsModel model) {
        view.contingencyActive = model.active;
        view.render();
    }

    public static void onThirdFlagChanged(PayPalPoliciesAndRightsLinkView view, Boolean fundingSelected) {
        view.fundingSelected = fundingSelected;
        view.render();
    }
}
