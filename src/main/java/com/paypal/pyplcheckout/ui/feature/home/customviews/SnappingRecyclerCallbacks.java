/*
 * Implements three SnappingRecyclerView listener interfaces and the dialog positive-click listener
 * in a single object, forwarding each callback to a matching static method on
 * PayPalSnappingRecyclerView together with the stored view.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public final class SnappingRecyclerCallbacks implements SnappingRecyclerView.OnViewDismissedListener, SnappingRecyclerView.OnViewSelectedListener, SnappingRecyclerView.OnSmoothScrollByListener, DialogMaker.PositiveClickListener {

    public final PayPalSnappingRecyclerView view;

    public SnappingRecyclerCallbacks(PayPalSnappingRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        PayPalSnappingRecyclerView.onScrollCompleted(view);
    }

    @Override
    public void onDismissed(View view, int position) {
        // this.view is the stored recycler view, while the parameter named view is the item view
        // the callback reports; both are passed on along with the position.
        PayPalSnappingRecyclerView.onViewDismissed(this.view, view, position);
    }

    @Override
    public void onPositiveClick(DialogMaker dialogMaker) {
        PayPalSnappingRecyclerView.onDialogPositiveClick(view, dialogMaker);
    }

    @Override
    public void onSelected(View view, int position) {
        PayPalSnappingRecyclerView.onViewSelected(this.view, view, position);
    }
}
