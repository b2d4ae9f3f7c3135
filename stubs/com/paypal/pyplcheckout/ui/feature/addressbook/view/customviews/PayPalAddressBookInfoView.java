// Stand-in for the PayPal checkout SDK's PayPalAddressBookInfoView: the note over the address book;
// a hides it. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import android.content.Context;
import android.widget.TextView;

public final class PayPalAddressBookInfoView extends TextView {

    public PayPalAddressBookInfoView(Context context) {
        super(context);
    }

    public static void a(PayPalAddressBookInfoView view) {
        view.setVisibility(GONE);
    }
}
