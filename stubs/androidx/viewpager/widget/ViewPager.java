// Stand-in for androidx.viewpager.widget.ViewPager as the app's renamed build has it (setScrollState
// callable from outside): a pager that keeps its scroll state (0 idle, 1 dragging, 2 settling).
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    private int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public int getScrollState() {
        return scrollState;
    }
}
