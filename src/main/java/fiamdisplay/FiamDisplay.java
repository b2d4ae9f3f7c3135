package fiamdisplay;

import android.app.Application;

import fiam.FiamAnimator;
import fiam.FiamWindowManager;

/** Shows in-app messages: through its window manager and animator, for the application. */
public class FiamDisplay {
    public final FiamWindowManager windowManager = new FiamWindowManager();
    public final FiamAnimator animator = new FiamAnimator();
    public final Application application;

    public FiamDisplay(Application application) {
        this.application = application;
    }
}
