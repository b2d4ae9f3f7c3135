// Stand-in for the PayPal checkout SDK's ShippingAddress (com.paypal.pyplcheckout.data.model.pojo).
// The SDK is not served by any registry.
package com.paypal.pyplcheckout.data.model.pojo;

public final class ShippingAddress {
    public final String fullName;
    public final String line1;
    public final String city;
    public final String countryCode;

    public ShippingAddress(String fullName, String line1, String city, String countryCode) {
        this.fullName = fullName;
        this.line1 = line1;
        this.city = city;
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        return fullName + ", " + line1 + ", " + city + ", " + countryCode;
    }
}
