package fiamdisplay;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import fiam.FiamAnimator;
import fiam.FiamWindowManager;

/**
 * Shows in-app messages: through its window manager and animator, for the application; the message
 * shown and its callbacks.
 */
public class FiamDisplay {
    public final FiamWindowManager windowManager = new FiamWindowManager();
    public final FiamAnimator animator = new FiamAnimator();
    public final Application application;
    public Object inAppMessage;
    public Object callbacks;

    public FiamDisplay(Application application) {
        this.application = application;
    }

    /** Takes the shown message's window off the activity. */
    public void removeDisplayedFiam(Activity activity) {
        if (windowManager.currentBinding != null && windowManager.currentBinding.getRootView().isShown()) {
            ((WindowManager) activity.getSystemService("window")).removeViewImmediate(windowManager.currentBinding.getRootView());
            windowManager.currentBinding = null;
        }
    }
}
