package analytics;

import source.MediaPeriodId;

/** When an analytics event happened: the elapsed real time and the media period it belongs to. */
public final class EventTime {

    public final long realtimeMs;
    public final MediaPeriodId mediaPeriodId;

    public EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
