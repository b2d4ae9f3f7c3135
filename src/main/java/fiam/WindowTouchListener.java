package fiam;

import android.view.View;
import android.view.WindowManager;

import com.solretix.crypto.hp_2;

import fiamviews.BindingWrapper;

/** The touch listener of a message window narrower than the screen, with its window's parts. */
public class WindowTouchListener extends ViewTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;
    public final BindingWrapper binding;

    public WindowTouchListener(View view, hp_2 callback, WindowManager.LayoutParams layoutParams,
            WindowManager windowManager, BindingWrapper binding) {
        super(view, callback);
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.binding = binding;
    }
}
