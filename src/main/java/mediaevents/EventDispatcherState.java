package mediaevents;

import mediasource.PeriodId;

/** The window (and its period) a media source's events are sent for. */
public final class EventDispatcherState {
    public final int windowIndex;
    public final PeriodId periodId;

    public EventDispatcherState(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
