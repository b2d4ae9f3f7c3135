// Stand-in for the PayPal checkout SDK's EventType (com.paypal.pyplcheckout.common.events): the
// kinds of event its views and view models send each other. The SDK is not served by any registry.
package com.paypal.pyplcheckout.common.events;

public enum EventType {
    USER_PROFILE_FETCHED,
    USER_PROFILE_ERROR,
    USER_LOGGED_OUT,
    FUNDING_OPTIONS_FETCHED,
    FUNDING_OPTION_SELECTED,
    FUNDING_OPTION_DECLINED,
    PAYSHEET_RESET,
    SHIPPING_CHANGED,
    CONTINUE_CLICKED,
    FIREBASE_TOKEN_RECEIVED,
    CHECKOUT_PARAMS,
}
