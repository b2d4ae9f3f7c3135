// Stand-in for the PayPal checkout SDK's ShippingAdapter (com.paypal.pyplcheckout.ui.feature
// .addressbook.view.adapters): rows of shipping methods, then of countries, one of each to pick.
// Plain views (no RecyclerView); the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.pyplcheckout.ui.feature.home.customviews.ViewClickDispatcher;

import java.util.List;

public final class ShippingAdapter {
    public interface ShippingAdapterClickListener {
        void onShippingMethodSelected(int index);
    }

    public interface CountryAdapterClickListener {
        void onCountrySelected(String countryCode);
    }

    public static final class ItemViewHolder {
        public final TextView itemView;
        public final int position;
        /** The country the row stands for, or null for a shipping method's row. */
        public final String countryCode;

        ItemViewHolder(TextView itemView, int position, String countryCode) {
            this.itemView = itemView;
            this.position = position;
            this.countryCode = countryCode;
        }

        /** A country's row goes to the country listener, a method's row to the shipping listener. */
        public static void onItemClicked(ShippingAdapterClickListener shippingListener, ShippingAdapter adapter,
                ItemViewHolder holder, CountryAdapterClickListener countryListener, View view) {
            if (holder.countryCode != null) {
                adapter.selectedCountry = holder.countryCode;
                countryListener.onCountrySelected(holder.countryCode);
            } else {
                adapter.selectedMethod = holder.position;
                shippingListener.onShippingMethodSelected(holder.position);
            }
            adapter.render();
        }
    }

    private final List<String> methods;
    private final List<String> countries;
    private final ShippingAdapterClickListener shippingListener;
    private final CountryAdapterClickListener countryListener;
    public int selectedMethod = -1;
    public String selectedCountry;
    private LinearLayout parent;

    public ShippingAdapter(List<String> methods, List<String> countries, ShippingAdapterClickListener shippingListener,
            CountryAdapterClickListener countryListener) {
        this.methods = methods;
        this.countries = countries;
        this.shippingListener = shippingListener;
        this.countryListener = countryListener;
    }

    public void bind(LinearLayout parent) {
        this.parent = parent;
        render();
    }

    void render() {
        parent.removeAllViews();
        for (int i = 0; i < methods.size(); i++) {
            addRow((i == selectedMethod ? "* " : "") + methods.get(i), i, null);
        }
        for (String country : countries) {
            addRow((country.equals(selectedCountry) ? "* " : "") + country, -1, country);
        }
    }

    private void addRow(String text, int position, String countryCode) {
        TextView row = new TextView(parent.getContext());
        row.setText(text);
        row.setOnClickListener(new ViewClickDispatcher(shippingListener, this, new ItemViewHolder(row, position, countryCode),
                countryListener, 2));
        parent.addView(row);
    }
}
