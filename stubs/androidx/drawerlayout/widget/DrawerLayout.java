// Stand-in for androidx.drawerlayout.widget.DrawerLayout as the app's renamed build has it (its
// members renamed, so the served artifact can't take its place): a layout whose drawers slide in
// from the left (gravity 3) or right (5) edge.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    /** Whether the children were already sent a cancel for the current touch. */
    public boolean r;

    public DrawerLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** The drawer at the gravity's edge, or null. */
    public View d(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams && (Gravity.getAbsoluteGravity(((LayoutParams) params).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == edge) {
                return child;
            }
        }
        return null;
    }

    /** The drawer's lock mode: 0 unlocked. */
    public int f(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).lockMode;
    }

    /** Closes the drawer. */
    public void b(View drawer) {
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        params.c = false;
        drawer.offsetLeftAndRight((params.gravity & Gravity.LEFT) == Gravity.LEFT
                ? -drawer.getRight() : getWidth() - drawer.getLeft());
        invalidate();
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;
        public int lockMode;
        /** Whether the drawer is peeking at its edge. */
        public boolean c;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }
    }
}
