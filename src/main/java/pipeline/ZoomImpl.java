package pipeline;

import android.graphics.Rect;
import concurrent.Completer;

/** Applies zoom by cropping the sensor's active array around its center. */
public class ZoomImpl {

    public final Rect activeArray;
    public final float maxRatio;
    public float ratio = 1.0F;

    public ZoomImpl(Rect activeArray, float maxRatio) {
        this.activeArray = activeArray;
        this.maxRatio = maxRatio;
    }

    /** The crop region for the current ratio, centred in the active array. */
    public Rect getCropSensorRegion() {
        int width = (int) (activeArray.width() / ratio);
        int height = (int) (activeArray.height() / ratio);
        int left = activeArray.left + (activeArray.width() - width) / 2;
        int top = activeArray.top + (activeArray.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** Sets the ratio; one outside 1..max fails the completer. */
    public void setZoomRatio(float zoomRatio, Completer completer) {
        if (zoomRatio < 1.0F || zoomRatio > maxRatio) {
            completer.setException(new IllegalArgumentException("Requested zoomRatio " + zoomRatio + " is not within valid range [1.0, " + maxRatio + "]"));
            return;
        }
        ratio = zoomRatio;
        completer.set(null);
    }
}
