package animation;

import android.view.animation.LinearInterpolator;

/** Shared animation interpolators. */
public final class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    private Interpolators() {
    }
}
