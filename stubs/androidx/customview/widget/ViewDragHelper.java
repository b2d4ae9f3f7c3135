// Stand-in for androidx.customview.widget.ViewDragHelper as the app's renamed build has it (its
// members renamed): the edge size (o), the slide of a view to a position (u), the drag state.
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public int o;

    public ViewDragHelper(int edgeSize) {
        this.o = edgeSize;
    }

    /** The drag state (0 idle); set to idle by TaskRunnable kind 24 once a settle ends. */
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }

    /** Moves the view to (left, top). */
    public boolean u(View view, int left, int top) {
        view.offsetLeftAndRight(left - view.getLeft());
        view.offsetTopAndBottom(top - view.getTop());
        return false;
    }
}
