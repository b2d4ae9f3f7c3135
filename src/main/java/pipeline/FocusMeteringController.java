package pipeline;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import concurrent.Completer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/** Runs focus-and-metering requests: their regions, the AF trigger, the result listener and the timeouts. */
public class FocusMeteringController {

    /** Side of a metering region as a fraction of the crop region. */
    static final float REGION_SIZE = 0.15F;

    public final CameraControl cameraControl;
    public final ScheduledExecutorService scheduler;
    public volatile boolean active;
    public Rational cropAspectRatio;

    public CaptureListener sessionListener;
    public CaptureListener aeListener;
    public Completer focusCompleter;
    public Completer cancelCompleter;
    public ScheduledFuture<?> autoCancelFuture;
    public ScheduledFuture<?> timeoutFuture;

    public MeteringRectangle[] afRects = new MeteringRectangle[0];
    public MeteringRectangle[] aeRects = new MeteringRectangle[0];
    public MeteringRectangle[] awbRects = new MeteringRectangle[0];

    public boolean afInProgress;
    public boolean afComplete;
    public boolean focusSucceeded;
    public int afState;
    public long focusSequence;
    public boolean afTriggered;

    public FocusMeteringController(CameraControl cameraControl, ScheduledExecutorService scheduler) {
        this.cameraControl = cameraControl;
        this.scheduler = scheduler;
    }

    /**
     * The rectangles of the points that lie inside the crop region, at most maxRegions of them;
     * each is centred on its point and as wide as REGION_SIZE of the crop width, with the height
     * following the aspect ratio.
     */
    public List<MeteringRectangle> getMeteringRectangles(List<PointF> points, int maxRegions, Rational aspectRatio, Rect cropRegion, int meteringMode) {
        List<MeteringRectangle> rects = new ArrayList<>();
        if (points == null || maxRegions == 0) {
            return rects;
        }
        for (PointF point : points) {
            if (rects.size() >= maxRegions) {
                break;
            }
            if (point.x < 0F || point.x > 1F || point.y < 0F || point.y > 1F) {
                continue;
            }
            int width = (int) (cropRegion.width() * REGION_SIZE);
            int height = (int) (width / aspectRatio.floatValue());
            int centerX = cropRegion.left + (int) (point.x * cropRegion.width());
            int centerY = cropRegion.top + (int) (point.y * cropRegion.height());
            Rect rect = new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
            rect.intersect(cropRegion);
            rects.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rects;
    }

    /** Sends (or cancels) the AF trigger with the next session update. */
    public void triggerAf(boolean start) {
        afTriggered = start;
    }

    /** Ends the current focus request with the given success. */
    void completeFocus(boolean succeeded) {
        afInProgress = false;
        afComplete = true;
        focusSucceeded = succeeded;
        if (focusCompleter != null) {
            focusCompleter.set(succeeded);
            focusCompleter = null;
        }
    }

    /** Cancels the current request: clears its regions and fails a waiting caller. */
    void cancelFocus() {
        cameraControl.removeCaptureListener(sessionListener);
        afRects = new MeteringRectangle[0];
        aeRects = new MeteringRectangle[0];
        awbRects = new MeteringRectangle[0];
        afInProgress = false;
        triggerAf(false);
        cameraControl.updateSessionConfig();
        if (focusCompleter != null) {
            focusCompleter.setException(new camera.CancelledException("Cancelled by cancelFocusAndMetering()"));
            focusCompleter = null;
        }
    }
}
