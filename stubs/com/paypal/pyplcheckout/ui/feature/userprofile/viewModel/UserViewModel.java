// Stand-in for the PayPal checkout SDK's UserViewModel (com.paypal.pyplcheckout.ui.feature
// .userprofile.viewModel): the buyer the paysheet shows, kept from the user events. The SDK is not
// served by any registry.
package com.paypal.pyplcheckout.ui.feature.userprofile.viewModel;

import androidx.lifecycle.MutableLiveData;

import app.userprofile.UserEventListener;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;

public final class UserViewModel {
    public final MutableLiveData<UserState> userState = new MutableLiveData<>(UserState.LOGGED_OUT);
    /** Why the profile could not be had, or null. */
    public String profileError;

    public UserViewModel(Events events) {
        events.listen(EventType.USER_PROFILE_FETCHED, new UserEventListener(this, 0));
        events.listen(EventType.USER_LOGGED_OUT, new UserEventListener(this, 1));
        events.listen(EventType.USER_PROFILE_ERROR, new UserEventListener(this, 2));
    }

    /** The profile arrived: its buyer is shown. */
    public static void a(UserViewModel viewModel, EventType eventType, ResultData resultData) {
        viewModel.profileError = null;
        viewModel.userState.setValue((UserState) ((ResultData.Success) resultData).data);
    }

    /** The profile could not be fetched: no buyer is shown, and why is kept. */
    public static void b(UserViewModel viewModel, EventType eventType, ResultData resultData) {
        viewModel.profileError = resultData instanceof ResultData.Error
                ? ((ResultData.Error) resultData).exception.getMessage() : String.valueOf(eventType);
        viewModel.userState.setValue(UserState.LOGGED_OUT);
    }

    /** The buyer logged out. */
    public static void c(UserViewModel viewModel, EventType eventType, ResultData resultData) {
        viewModel.userState.setValue(UserState.LOGGED_OUT);
    }
}
