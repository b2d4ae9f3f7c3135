/*
 * Forwards user events to the user view model: the kind chosen at construction picks one of three
 * static handlers, and each event is passed on with the stored view model and the event's result.
 */
package app.userprofile;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.ui.feature.userprofile.viewModel.UserViewModel;

public final class UserEventListener implements EventListener {
    public final int kind;
    public final UserViewModel viewModel;

    public  UserEventListener(UserViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData result) {
        // Kinds 0 and 1 pick a and c; any other value, not just 2, falls through to b.
        switch (this.kind) {
            case 0:
                UserViewModel.a(this.viewModel, eventType, result);
                break;
            case 1:
                UserViewModel.c(this.viewModel, eventType, result);
                break;
            default:
                UserViewModel.b(this.viewModel, eventType, result);
                break;
        }
        return;
    }
}
