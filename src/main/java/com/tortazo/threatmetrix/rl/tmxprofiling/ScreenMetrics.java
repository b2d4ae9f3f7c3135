package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.util.DisplayMetrics;

/**
 * The screen size in pixels.
 */
public class ScreenMetrics {
    private final int width;
    private final int height;

    public ScreenMetrics(ContextHolder holder) {
        DisplayMetrics metrics = holder.androidContext.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
