// Stand-in for the PayPal checkout SDK's PayPalSnappingRecyclerView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// the carousel of the buyer'\''s funding options. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import java.util.ArrayList;
import java.util.List;

public final class PayPalSnappingRecyclerView extends FrameLayout {
    public final SnappingRecyclerView recycler;
    public final List<String> options = new ArrayList<>();
    /** The chosen funding option, or -1. */
    public int selected = -1;
    public int declined = -1;
    public DialogMaker declineDialog;
    MainPaysheetViewModel viewModel;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PayPalSnappingRecyclerView(Context context) {
        super(context);
        recycler = new SnappingRecyclerView(context);
        addView(recycler);
        SnappingRecyclerCallbacks callbacks = new SnappingRecyclerCallbacks(this);
        recycler.setListeners(callbacks, callbacks, callbacks);
    }

    public void observe(MainPaysheetViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.loading.observeForever(new SnappingRecyclerObserver(this, 0));
        viewModel.expanded.observeForever(new SnappingRecyclerObserver(this, 1));
        viewModel.contingency.observeForever(new SnappingRecyclerObserver(this, 2));
        Events events = Events.getInstance();
        events.listen(EventType.FUNDING_OPTIONS_FETCHED, new SnappingRecyclerEventListener(this, 0));
        events.listen(EventType.FUNDING_OPTION_SELECTED, new SnappingRecyclerEventListener(this, 1));
        events.listen(EventType.FUNDING_OPTION_DECLINED, new SnappingRecyclerEventListener(this, 2));
        events.listen(EventType.PAYSHEET_RESET, new SnappingRecyclerEventListener(this, 3));
    }

    private void mark() {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ((TextView) recycler.getChildAt(i)).setText((i == selected ? "* " : "") + options.get(i));
        }
    }

    public static void onFirstFlagChanged(PayPalSnappingRecyclerView view, Boolean loading) {
        view.recycler.setEnabled(!loading);
    }

    public static void onSecondFlagChanged(PayPalSnappingRecyclerView view, Boolean expanded) {
        view.setVisibility(expanded ? GONE : VISIBLE);
    }

    public static void onContingencyEvent(PayPalSnappingRecyclerView view, ContingencyEventsModel model) {
        view.setAlpha(model.active ? 0.5f : 1f);
    }

    /** FUNDING_OPTIONS_FETCHED: the carousel lists them, none chosen. */
    @SuppressWarnings("unchecked")
    public static void onFirstEvent(PayPalSnappingRecyclerView view, EventType eventType, ResultData resultData) {
        view.options.clear();
        view.options.addAll((List<String>) ((ResultData.Success) resultData).data);
        view.selected = -1;
        view.recycler.setItems(view.options);
        view.viewModel.fundingSelected.setValue(false);
    }

    /** FUNDING_OPTION_SELECTED: the carousel snaps to it. */
    public static void onSecondEvent(PayPalSnappingRecyclerView view, EventType eventType, ResultData resultData) {
        view.recycler.smoothScrollToPosition((Integer) ((ResultData.Success) resultData).data);
    }

    /** FUNDING_OPTION_DECLINED: a contingency is raised and the buyer is asked to remove the option. */
    public static void onThirdEvent(PayPalSnappingRecyclerView view, EventType eventType, ResultData resultData) {
        view.declined = (Integer) ((ResultData.Success) resultData).data;
        view.viewModel.contingency.setValue(new ContingencyEventsModel("CARD_DECLINED", true));
        view.declineDialog = new DialogMaker(view.getContext(), view.options.get(view.declined)
                + " was declined. Remove it?", new SnappingRecyclerCallbacks(view));
        view.declineDialog.show();
    }

    /** PAYSHEET_RESET: no options, none chosen. */
    public static void onFourthEvent(PayPalSnappingRecyclerView view, EventType eventType, ResultData resultData) {
        view.options.clear();
        view.selected = -1;
        view.recycler.setItems(view.options);
        view.viewModel.fundingSelected.setValue(false);
    }

    /** The buyer tapped an option. */
    public static void onViewSelected(PayPalSnappingRecyclerView view, View item, int position) {
        Events.getInstance().fire(EventType.FUNDING_OPTION_SELECTED, new ResultData.Success(position));
    }

    /** An option was swiped away. */
    public static void onViewDismissed(PayPalSnappingRecyclerView view, View item, int position) {
        view.options.remove(position);
        if (view.selected == position) {
            view.selected = -1;
        } else if (view.selected > position) {
            view.selected--;
        }
        view.handler.post(new SnappingRecyclerRunnable(view, 1));
    }

    public static void onScrollCompleted(PayPalSnappingRecyclerView view) {
        view.handler.post(new SnappingRecyclerRunnable(view, 0));
    }

    /** The buyer agreed to remove the declined option. */
    public static void onDialogPositiveClick(PayPalSnappingRecyclerView view, DialogMaker dialogMaker) {
        dialogMaker.dismiss();
        view.recycler.dismiss(view.declined);
        view.declined = -1;
        view.viewModel.contingency.setValue(new ContingencyEventsModel("CARD_DECLINED", false));
    }

    /** After a snap: the option in the centre is the chosen one. */
    public static void runFirstTask(PayPalSnappingRecyclerView view) {
        view.selected = view.recycler.snappedPosition;
        view.mark();
        view.viewModel.fundingSelected.setValue(view.selected >= 0);
    }

    /** After a dismissal: the marks follow the options left. */
    public static void runSecondTask(PayPalSnappingRecyclerView view) {
        view.mark();
        view.viewModel.fundingSelected.setValue(view.selected >= 0);
    }

    /** The buyer kept the declined option: the dialog closes. */
    public static void j(DialogMaker dialogMaker) {
        dialogMaker.dismiss();
    }

    /** The list's heartbeat task has completed; the list keeps its state. */
    public static void m() {
    }
}
