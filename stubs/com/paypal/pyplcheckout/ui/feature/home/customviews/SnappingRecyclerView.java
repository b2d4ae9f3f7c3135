// Stand-in for the PayPal checkout SDK's SnappingRecyclerView (com.paypal.pyplcheckout.ui.feature.home.customviews):
// a row of items that snaps to the chosen one, and can dismiss one. A plain Android view; the SDK is not served by any registry.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SnappingRecyclerView extends LinearLayout {
    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }

    public interface OnViewDismissedListener {
        void onDismissed(View view, int position);
    }

    public interface OnSmoothScrollByListener {
        void onCompleted();
    }

    OnViewSelectedListener selectedListener;
    OnViewDismissedListener dismissedListener;
    OnSmoothScrollByListener scrollListener;
    /** The item the row last snapped to. */
    public int snappedPosition = -1;

    public SnappingRecyclerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setListeners(OnViewSelectedListener selected, OnViewDismissedListener dismissed,
            OnSmoothScrollByListener scroll) {
        selectedListener = selected;
        dismissedListener = dismissed;
        scrollListener = scroll;
    }

    public void setItems(List<String> items) {
        removeAllViews();
        snappedPosition = -1;
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setOnClickListener(clicked -> selectedListener.onSelected(clicked, indexOfChild(clicked)));
            addView(row);
        }
    }

    /** Scrolls so the item at position is centred, then reports the scroll done. */
    public void smoothScrollToPosition(int position) {
        snappedPosition = position;
        scrollListener.onCompleted();
    }

    /** Swipes the item at position away. */
    public void dismiss(int position) {
        View item = getChildAt(position);
        removeViewAt(position);
        if (snappedPosition >= position) {
            snappedPosition--;
        }
        dismissedListener.onDismissed(item, position);
    }
}
