/*
 * Turns a click into a call to one of three static handlers that live on different classes, the
 * handler picked by a selector fixed at construction. The four untyped arguments are stored as
 * given, cast per branch, and passed together with the clicked view.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.AddressBookAdapter;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.ShippingAdapter;

import dispatch.EventDispatchCallback;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final Object secondArg;

    public final Object thirdArg;

    public final Object firstArg;

    /**
     * 0 feeds the continue button handler a transition name, two strings and a dispatch callback;
     * 1 the address book item handler; any other value the shipping item handler. Arguments whose
     * runtime types do not match the chosen branch throw ClassCastException on click rather than
     * at construction.
     */
    public final int selector;

    public final Object fourthArg;

    public ViewClickDispatcher(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {

            case 0:
                PayPalContinueButton.onContinueClicked((PEnums.TransitionName) firstArg, (String) secondArg, (String) thirdArg, (EventDispatchCallback) fourthArg, view);
                break;

            case 1:
                AddressBookAdapter.ItemViewHolder.onItemClicked((AddressBookAdapter) firstArg, (AddressBookAdapter.AddressBookAdapterClickListener) secondArg, (AddressBookAdapter) thirdArg, (AddressBookAdapter.ItemViewHolder) fourthArg, view);
                break;

            default:
                ShippingAdapter.ItemViewHolder.onItemClicked((ShippingAdapter.ShippingAdapterClickListener) firstArg, (ShippingAdapter) secondArg, (ShippingAdapter.ItemViewHolder) thirdArg, (ShippingAdapter.CountryAdapterClickListener) fourthArg, view);
                break;
        }
    }
}
