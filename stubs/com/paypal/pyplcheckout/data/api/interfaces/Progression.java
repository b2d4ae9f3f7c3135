// Stand-in for the PayPal checkout SDK's Progression (com.paypal.pyplcheckout): a step of the
// checkout flow that an interceptor may hold up. No served artifact has this SDK.
package com.paypal.pyplcheckout.data.api.interfaces;

public final class Progression {
    public final String name;

    public Progression(String name) {
        this.name = name;
    }
}
