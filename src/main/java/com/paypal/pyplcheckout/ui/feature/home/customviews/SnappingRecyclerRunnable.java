/*
 * Runs one of two static tasks on PayPalSnappingRecyclerView when executed, chosen by a selector
 * fixed at construction: 0 picks the first task and any other value the second.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public final class SnappingRecyclerRunnable implements Runnable {

    public final PayPalSnappingRecyclerView view;

    public final int selector;

    public SnappingRecyclerRunnable(PayPalSnappingRecyclerView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (selector) {

            case 0:
                PayPalSnappingRecyclerView.runFirstTask(view);
                break;

            default:
                PayPalSnappingRecyclerView.runSecondTask(view);
                break;
        }
    }
}
