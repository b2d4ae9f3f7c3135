package com.paypal.pyplcheckout.ui.feature.home.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.api.callbacks.CallbackEventListener;
import com.paypal.pyplcheckout.data.api.callbacks.FirebaseTokenCallback;
import com.paypal.pyplcheckout.data.model.CurrencyConversionType;
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;
import com.paypal.pyplcheckout.ui.feature.userprofile.viewModel.UserViewModel;
import com.paypal.pyplcheckout.ui.utils.PYPLCheckoutUtils;

import dispatch.EventDispatchCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The checkout's own observers, click dispatchers and event listeners, on the paysheet's views. */
@RunWith(RobolectricTestRunner.class)
public class PaysheetViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MainPaysheetViewModel viewModel = new MainPaysheetViewModel();
    private final List<EventType> dispatched = new ArrayList<>();
    private final EventDispatchCallback callback = (eventType, resultData) -> dispatched.add(eventType);

    @Before
    public void clearEvents() {
        Events.getInstance().clear();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theContinueButtonFollowsTheStateAndDispatchesOnlyWhenEnabled() {
        AuthViewModel auth = new AuthViewModel();
        PayPalContinueButton button = new PayPalContinueButton(context);
        button.observe(viewModel, auth);
        button.bindClick(PEnums.TransitionName.REVIEW_TRANSITION, "checkout", "continue", callback);
        button.performClick();
        assertTrue(dispatched.isEmpty());

        viewModel.loading.setValue(false);
        viewModel.fundingSelected.setValue(true);
        auth.norvaRioTransferState.setValue(AuthViewModel.NorvaRioTransferState.IN_PROGRESS);
        assertFalse(button.isEnabled());
        auth.norvaRioTransferState.setValue(AuthViewModel.NorvaRioTransferState.SUCCESS);
        viewModel.userAgreementText.setValue(new UserAgreementTextState("Agree and Continue"));
        assertEquals("Agree and Continue", text(button));
        button.performClick();
        assertEquals(Collections.singletonList(EventType.CONTINUE_CLICKED), dispatched);

        viewModel.contingency.setValue(new ContingencyEventsModel("CARD_DECLINED", true));
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void headerCartBannerAndLinksShowWhatTheStateSays() {
        UserViewModel users = new UserViewModel(Events.getInstance());
        PayPalCompoundHeaderView header = new PayPalCompoundHeaderView(context);
        PayPalExpandedCartDetails cart = new PayPalExpandedCartDetails(context);
        PayPalTopBannerView banner = new PayPalTopBannerView(context);
        PayPalPoliciesAndRightsLinkView policies = new PayPalPoliciesAndRightsLinkView(context);
        PayPalCurrencyConversionView conversion = new PayPalCurrencyConversionView(context);
        PayPalHomeBodyContainer body = new PayPalHomeBodyContainer(context);
        PayPalEnterLoadingSpinner spinner = new PayPalEnterLoadingSpinner(context);
        header.observe(viewModel, users);
        cart.observe(viewModel);
        banner.observe(viewModel);
        policies.observe(viewModel);
        conversion.observe(viewModel);
        body.observe(viewModel);
        spinner.observe(viewModel);
        assertEquals(View.INVISIBLE, body.getVisibility());
        assertEquals("Connecting to PayPal", text(spinner));

        viewModel.loading.setValue(false);
        Events.getInstance().fire(EventType.USER_PROFILE_FETCHED, new ResultData.Success(new UserState("Pat", "pat@example.com")));
        assertEquals("Pat", text(header));
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        viewModel.expanded.setValue(true);
        assertEquals("Pat\npat@example.com", text(header));
        assertEquals(View.VISIBLE, cart.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());

        viewModel.expanded.setValue(false);
        viewModel.fundingSelected.setValue(true);
        viewModel.conversionAvailable.setValue(true);
        viewModel.conversionType.setValue(CurrencyConversionType.VENDOR);
        assertEquals(View.VISIBLE, policies.getVisibility());
        assertEquals("The card issuer converts the currency", text(conversion));
        assertEquals(View.VISIBLE, conversion.getVisibility());

        viewModel.offline.setValue(true);
        assertEquals("You're offline", text(banner));
        assertEquals(0.5f, body.getAlpha(), 0f);
    }

    @Test
    public void shippingChoicesGoThroughTheClickDispatcherAndTheShippingEvent() {
        ShippingView shipping = new ShippingView(context);
        shipping.observe(viewModel);
        viewModel.loading.setValue(false);
        viewModel.shippingRequired.setValue(true);
        List<ShippingAddress> addresses = Arrays.asList(new ShippingAddress("Pat", "1 Main St", "Seattle", "US"),
                new ShippingAddress("Pat", "2 King St", "Toronto", "CA"));
        shipping.bindChoices(addresses, Arrays.asList("Standard", "Express"), Arrays.asList("US", "CA"), viewModel, callback);

        shipping.addressList.getChildAt(1).performClick();
        assertEquals("Pat, 2 King St, Toronto, CA", text(shipping.addressText));
        assertEquals(Collections.singletonList(EventType.SHIPPING_CHANGED), dispatched);
        assertEquals(1, shipping.addressBook.selected);

        shipping.choiceList.getChildAt(1).performClick();
        assertEquals("Express", text(shipping.methodText));

        shipping.choiceList.getChildAt(3).performClick();
        assertEquals(Collections.singletonList(addresses.get(1)), shipping.addressBook.items);
        assertEquals("CA", shipping.shippingAdapter.selectedCountry);
    }

    @Test
    public void theFundingCarouselSelectsAndRemovesADeclinedOption() {
        PayPalSnappingRecyclerView carousel = new PayPalSnappingRecyclerView(context);
        carousel.observe(viewModel);
        Events.getInstance().fire(EventType.FUNDING_OPTIONS_FETCHED,
                new ResultData.Success(Arrays.asList("PayPal balance", "Visa 1234")));
        carousel.recycler.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, carousel.selected);
        assertTrue(viewModel.fundingSelected.getValue());

        Events.getInstance().fire(EventType.FUNDING_OPTION_DECLINED, new ResultData.Success(1));
        assertTrue(viewModel.contingency.getValue().active);
        carousel.declineDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("PayPal balance"), carousel.options);
        assertFalse(viewModel.fundingSelected.getValue());
        assertFalse(viewModel.contingency.getValue().active);
    }

    @Test
    public void tokenAndParamsEventsReachTheirCallbacks() {
        FirebaseTokenCallback tokenCallback = new FirebaseTokenCallback();
        RealTimeDB db = new RealTimeDB();
        HashMap<Object, Object> params = new HashMap<>();
        Events events = Events.getInstance();
        events.listen(EventType.FIREBASE_TOKEN_RECEIVED, new CallbackEventListener(0, tokenCallback, db));
        events.listen(EventType.CHECKOUT_PARAMS, new CallbackEventListener(2, PYPLCheckoutUtils.getInstance(), params));

        events.fire(EventType.FIREBASE_TOKEN_RECEIVED, new ResultData.Error(new IllegalStateException("no token")));
        assertNotNull(tokenCallback.failure);
        assertFalse(db.isSignedIn());
        events.fire(EventType.FIREBASE_TOKEN_RECEIVED, new ResultData.Success("code-1"));
        assertTrue(db.isSignedIn());

        events.fire(EventType.CHECKOUT_PARAMS, new ResultData.Success(Collections.singletonMap("orderId", "ORDER-5")));
        assertEquals("ORDER-5", params.get("orderId"));
    }
}
