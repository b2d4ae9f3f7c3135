package fiam;

import android.app.Activity;
import android.graphics.Rect;

import fiamviews.BindingWrapper;

/** Keeps the message window shown, if any. */
public class FiamWindowManager {
    public BindingWrapper currentBinding;

    /** The part of the activity's window the system bars cover, as insets. */
    public static Rect insetsOf(Activity activity) {
        Rect visible = new Rect();
        android.view.View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(visible);
        return new Rect(visible.left, visible.top, Math.max(0, decor.getWidth() - visible.right),
                Math.max(0, decor.getHeight() - visible.bottom));
    }
}
