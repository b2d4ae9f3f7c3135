package com.landalio.rl.android;

import android.content.Context;
import android.view.OrientationEventListener;

import com.landalio.runtime.DataCollector;

/**
 * Records the device's orientation, rounded to a quarter turn, each time it changes.
 */
public class OrientationListener extends OrientationEventListener {

    private final DataCollector dataCollector;
    private int lastOrientation = ORIENTATION_UNKNOWN;

    public OrientationListener(Context context, int rate, DataCollector dataCollector) {
        super(context, rate);
        this.dataCollector = dataCollector;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int quarter = ((orientation + 45) / 90 % 4) * 90;
        if (quarter != lastOrientation) {
            lastOrientation = quarter;
            dataCollector.addOrientation(quarter);
        }
    }
}
