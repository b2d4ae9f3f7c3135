// Stand-in for the PayPal checkout SDK's ShippingMethods (com.paypal.pyplcheckout.data.model.pojo):
// the methods offered and the one selected. The SDK is not served by any registry.
package com.paypal.pyplcheckout.data.model.pojo;

import java.util.List;

public final class ShippingMethods {
    public final List<String> methods;
    public final int selected;

    public ShippingMethods(List<String> methods, int selected) {
        this.methods = methods;
        this.selected = selected;
    }

    public String selectedMethod() {
        return selected >= 0 && selected < methods.size() ? methods.get(selected) : null;
    }
}
