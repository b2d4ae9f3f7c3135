// Stand-in for the PayPal checkout SDK's ShippingView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the address the order ships to and the shipping method, with the buyer'\''s address book and choices. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.api.callbacks.CallbackEventListener;
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.AddressBookAdapter;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.ShippingAdapter;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import dispatch.EventDispatchCallback;

import java.util.List;

public final class ShippingView extends LinearLayout {
    public final TextView addressText;
    public final TextView methodText;
    public final LinearLayout addressList;
    public final LinearLayout choiceList;
    public AddressBookAdapter addressBook;
    public ShippingAdapter shippingAdapter;
    boolean required;
    boolean loading;
    boolean expanded;
    boolean contingencyActive;
    ShippingAddress address;
    ShippingMethods methods;
    String error;

    public ShippingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addressText = new TextView(context);
        methodText = new TextView(context);
        addressList = new LinearLayout(context);
        addressList.setOrientation(VERTICAL);
        choiceList = new LinearLayout(context);
        choiceList.setOrientation(VERTICAL);
        addView(addressText);
        addView(methodText);
        addView(addressList);
        addView(choiceList);
        render();
    }

    public void observe(MainPaysheetViewModel viewModel) {
        viewModel.shippingRequired.observeForever(new ShippingViewObserver(this, 0));
        viewModel.shippingAddress.observeForever(new ShippingViewObserver(this, 1));
        viewModel.shippingMethods.observeForever(new ShippingViewObserver(this, 2));
        viewModel.loading.observeForever(new ShippingViewObserver(this, 3));
        viewModel.expanded.observeForever(new ShippingViewObserver(this, 4));
        viewModel.contingency.observeForever(new ShippingViewObserver(this, 5));
    }

    /**
     * Lists the buyer's addresses, the shipping methods and countries to choose from. Picking an
     * address sends SHIPPING_CHANGED; this view hears it and tells the callback.
     */
    public void bindChoices(List<ShippingAddress> addresses, List<String> methodNames, List<String> countries,
            MainPaysheetViewModel viewModel, EventDispatchCallback callback) {
        Events.getInstance().listen(EventType.SHIPPING_CHANGED, new CallbackEventListener(1, this, callback));
        addressBook = new AddressBookAdapter(addresses,
                picked -> Events.getInstance().fire(EventType.SHIPPING_CHANGED, new ResultData.Success(picked)));
        addressBook.bind(addressList);
        shippingAdapter = new ShippingAdapter(methodNames, countries,
                index -> viewModel.shippingMethods.setValue(new ShippingMethods(methodNames, index)),
                code -> addressBook.showCountry(code));
        shippingAdapter.bind(choiceList);
    }

    private void render() {
        setVisibility(required && !loading && !expanded && !contingencyActive ? VISIBLE : GONE);
        addressText.setText(error != null ? error : address == null ? "Add a shipping address" : address.toString());
        String method = methods == null ? null : methods.selectedMethod();
        methodText.setText(method == null ? "" : method);
    }

    public static void onFirstFlagChanged(ShippingView view, Boolean required) {
        view.required = required;
        view.render();
    }

    public static void onShippingAddressChanged(ShippingView view, ShippingAddress address) {
        view.address = address;
        view.render();
    }

    public static void onShippingMethodsChanged(ShippingView view, ShippingMethods methods) {
        view.methods = methods;
        view.render();
    }

    public static void onSecondFlagChanged(ShippingView view, Boolean loading) {
        view.loading = loading;
        view.render();
    }

    public static void onThirdFlagChanged(ShippingView view, Boolean expanded) {
        view.expanded = expanded;
        view.render();
    }

    public static void onContingencyEvent(ShippingView view, ContingencyEventsModel model) {
        view.contingencyActive = model.active;
        view.render();
    }

    /** A shipping change arrived: the view shows the new address (or the error), then tells the callback. */
    public static void onShippingEvent(ShippingView view, EventDispatchCallback callback, EventType eventType,
            ResultData resultData) {
        if (resultData instanceof ResultData.Success) {
            view.error = null;
            view.address = (ShippingAddress) ((ResultData.Success) resultData).data;
        } else {
            view.error = "We can't ship to this address";
        }
        view.render();
        callback.onEventDispatched(eventType, resultData);
    }
}
