package tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A tab's view whose indicator can span its content (its visible children) rather than the whole tab. */
public class ContentTabView extends LinearLayout {
    public ContentTabView(Context context) {
        super(context);
    }

    /** From the leftmost left to the rightmost right of the visible children; 0 without any. */
    public int getContentWidth() {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
        }
        return right < left ? 0 : right - left;
    }

    /** From the topmost top to the lowest bottom of the visible children; 0 without any. */
    public int getContentHeight() {
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                top = Math.min(top, child.getTop());
                bottom = Math.max(bottom, child.getBottom());
            }
        }
        return bottom < top ? 0 : bottom - top;
    }
}
