package mediasource;

import loading.LoadInfo;

/** Hears a media source's load events. */
public interface SourceEventListener {
    void onEvent(int windowIndex, PeriodId periodId, LoadInfo loadInfo);
}
