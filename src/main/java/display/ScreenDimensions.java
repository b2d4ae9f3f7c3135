package display;

import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the display metrics given.
 */
public final class ScreenDimensions {
    public final DisplayMetrics displayMetrics;

    /**
     * The int argument is kept for the caller's signature and selects nothing here.
     */
    public ScreenDimensions(DisplayMetrics displayMetrics, int unused) {
        this.displayMetrics = displayMetrics;
    }
}
