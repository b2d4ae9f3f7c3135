// Stands in for the PayPal checkout SDK's PayPalCountryPickerBody: the country picker; a picked
// country's code becomes the selection and goes to the listener set on it.
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

import com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener;

public class PayPalCountryPickerBody {
    public String selectedCountryCode;
    public AdapterItemClickListener onCountrySelected;

    public static void a(PayPalCountryPickerBody body, String code) {
        body.selectedCountryCode = code;
        if (body.onCountrySelected != null) {
            body.onCountrySelected.onItemClicked(code);
        }
    }
}
