/*
 * Gathers what a memory budget needs: the system ActivityManager, a ScreenDimensions built from
 * the display metrics, and a scale factor that starts at 1 and is forced to 0 on low-RAM devices.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;

import display.ScreenDimensions;

public final class MemoryCalculator {
    public final ActivityManager activityManager;
    public final Context context;
    public float scale;
    public final ScreenDimensions sizeCalculator;



    public MemoryCalculator(Context context) {
        super();
        this.scale = 1f;
        this.context = context;
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        this.activityManager = activityManager;
        this.sizeCalculator = new ScreenDimensions(context.getResources().getDisplayMetrics(), 10);
        // Runs after scale is set to 1, so only low-RAM devices end up with a scale of 0.
        if(activityManager.isLowRamDevice()) {
            this.scale = 0.0f;
        }
    }
}
