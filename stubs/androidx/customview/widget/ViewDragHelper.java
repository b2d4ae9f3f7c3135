// Stand-in for androidx.customview.widget.ViewDragHelper as the app's renamed build has it (its
// members renamed): the edge size (o) and the slide of a view to a position (u).
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public int o;

    public ViewDragHelper(int edgeSize) {
        this.o = edgeSize;
    }

    /** Moves the view to (left, top). */
    public boolean u(View view, int left, int top) {
        view.offsetLeftAndRight(left - view.getLeft());
        view.offsetTopAndBottom(top - view.getTop());
        return false;
    }
}
