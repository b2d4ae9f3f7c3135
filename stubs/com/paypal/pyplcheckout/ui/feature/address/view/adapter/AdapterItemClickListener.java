// Stands in for the PayPal checkout SDK's AdapterItemClickListener: told which item (by its code)
// of an address list was clicked.
package com.paypal.pyplcheckout.ui.feature.address.view.adapter;

public interface AdapterItemClickListener {
    void onItemClicked(String code);
}
