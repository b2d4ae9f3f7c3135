// Stand-in for the PayPal checkout SDK's PayPalCompoundHeaderView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the paysheet'\''s header: the buyer'\''s name and email. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.feature.userprofile.viewModel.UserViewModel;

public final class PayPalCompoundHeaderView extends TextView {
    UserState userState = UserState.LOGGED_OUT;
    boolean loading;
    boolean expanded;
    boolean contingencyActive;

    public PayPalCompoundHeaderView(Context context) {
        super(context);
        render();
    }

    public void observe(MainPaysheetViewModel viewModel, UserViewModel userViewModel) {
        userViewModel.userState.observeForever(new HeaderLifecycleObserver(this, 0));
        viewModel.loading.observeForever(new HeaderLifecycleObserver(this, 1));
        viewModel.expanded.observeForever(new HeaderLifecycleObserver(this, 2));
        viewModel.contingency.observeForever(new HeaderLifecycleObserver(this, 3));
    }

    private void render() {
        setVisibility(loading || contingencyActive ? GONE : VISIBLE);
        if (!userState.isLoggedIn()) {
            setText("");
        } else {
            setText(expanded ? userState.name + "\n" + userState.email : userState.name);
        }
    }

    public static void onUserStateChanged(PayPalCompoundHeaderView header, UserState state) {
        header.userState = state;
        header.render();
    }

    public static void onFirstFlagChanged(PayPalCompoundHeaderView header, Boolean loading) {
        header.loading = loading;
        header.render();
    }

    public static void onSecondFlagChanged(PayPalCompoundHeaderView header, Boolean expanded) {
        header.expanded = expanded;
        header.render();
    }

    public static void onContingencyEvent(PayPalCompoundHeaderView header, ContingencyEventsModel model) {
        header.contingencyActive = model.active;
        header.render();
    }
}
