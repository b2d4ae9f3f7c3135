// Stand-in for the PayPal checkout SDK's UserState (com.paypal.pyplcheckout.domain.userprofile
// .model): the buyer the paysheet shows, or none. The SDK is not served by any registry.
package com.paypal.pyplcheckout.domain.userprofile.model;

public final class UserState {
    public static final UserState LOGGED_OUT = new UserState(null, null);

    public final String name;
    public final String email;

    public UserState(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public boolean isLoggedIn() {
        return email != null;
    }
}
