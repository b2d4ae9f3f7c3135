package metrics;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import app.referrer.InstallReferrerClient;

/**
 * Adds each frame's metrics to the aggregator's counts (its context holds them, by metric, as
 * counts per duration in milliseconds). The aggregator's state says which metrics it tracks: bit 0
 * total duration.
 */
public final class MetricsListener implements Window.OnFrameMetricsAvailableListener {
    public static final int TOTAL_INDEX = 0;

    public final InstallReferrerClient aggregator;

    public MetricsListener(InstallReferrerClient aggregator) {
        this.aggregator = aggregator;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        if ((aggregator.state & 1) != 0) {
            add(TOTAL_INDEX, frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
        }
    }

    private void add(int index, long durationNanos) {
        SparseIntArray[] metrics = (SparseIntArray[]) aggregator.context;
        if (metrics[index] == null) {
            metrics[index] = new SparseIntArray();
        }
        int millis = (int) ((durationNanos + 500000) / 1000000);
        metrics[index].put(millis, metrics[index].get(millis) + 1);
    }
}
