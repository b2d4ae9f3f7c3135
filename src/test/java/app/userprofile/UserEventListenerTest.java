package app.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.userprofile.viewModel.UserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserEventListenerTest {
    @Test
    public void eachKindReachesItsOwnHandler() {
        Events.getInstance().clear();
        UserViewModel viewModel = new UserViewModel(Events.getInstance());
        UserState pat = new UserState("Pat", "pat@example.com");

        new UserEventListener(viewModel, 0).onEvent(EventType.USER_PROFILE_FETCHED, new ResultData.Success(pat));
        assertSame(pat, viewModel.userState.getValue());

        new UserEventListener(viewModel, 1).onEvent(EventType.USER_LOGGED_OUT, new ResultData.Success(null));
        assertFalse(viewModel.userState.getValue().isLoggedIn());

        new UserEventListener(viewModel, 0).onEvent(EventType.USER_PROFILE_FETCHED, new ResultData.Success(pat));
        new UserEventListener(viewModel, 7).onEvent(EventType.USER_PROFILE_ERROR,
                new ResultData.Error(new IllegalStateException("profile unavailable")));
        assertEquals("profile unavailable", viewModel.profileError);
        assertFalse(viewModel.userState.getValue().isLoggedIn());
    }
}
