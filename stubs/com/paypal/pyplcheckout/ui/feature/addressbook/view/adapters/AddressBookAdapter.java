// Stand-in for the PayPal checkout SDK's AddressBookAdapter (com.paypal.pyplcheckout.ui.feature
// .addressbook.view.adapters): the buyer's addresses as rows, one to pick. Plain views (no
// RecyclerView); the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ViewClickDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class AddressBookAdapter {
    public interface AddressBookAdapterClickListener {
        void onAddressSelected(ShippingAddress address);
    }

    public static final class ItemViewHolder {
        public final TextView itemView;
        public final int position;

        ItemViewHolder(TextView itemView, int position) {
            this.itemView = itemView;
            this.position = position;
        }

        /** The row becomes the picked one, the listener hears its address, and the rows are redrawn. */
        public static void onItemClicked(AddressBookAdapter adapter, AddressBookAdapterClickListener listener,
                AddressBookAdapter shown, ItemViewHolder holder, View view) {
            adapter.selected = holder.position;
            listener.onAddressSelected(adapter.items.get(holder.position));
            shown.render();
        }
    }

    private final List<ShippingAddress> addresses;
    private final AddressBookAdapterClickListener listener;
    public List<ShippingAddress> items;
    public int selected = -1;
    private LinearLayout parent;

    public AddressBookAdapter(List<ShippingAddress> addresses, AddressBookAdapterClickListener listener) {
        this.addresses = addresses;
        this.items = addresses;
        this.listener = listener;
    }

    public void bind(LinearLayout parent) {
        this.parent = parent;
        render();
    }

    /** Lists only the addresses in that country. */
    public void showCountry(String countryCode) {
        List<ShippingAddress> inCountry = new ArrayList<>();
        for (ShippingAddress address : addresses) {
            if (address.countryCode.equals(countryCode)) {
                inCountry.add(address);
            }
        }
        items = inCountry;
        selected = -1;
        render();
    }

    void render() {
        parent.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(parent.getContext());
            row.setText((i == selected ? "* " : "") + items.get(i));
            row.setOnClickListener(new ViewClickDispatcher(this, listener, this, new ItemViewHolder(row, i), 1));
            parent.addView(row);
        }
    }
}
