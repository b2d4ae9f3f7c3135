package logging;

import android.os.Bundle;

import app.input.MultiHolder;
import service.ServiceEngine;

/** Records one event on the measurement service's worker thread. */
public final class LogEventTask implements Runnable {
    private final MultiHolder holder;
    private final String appId;
    private final String origin;
    private final Bundle params;

    public LogEventTask(MultiHolder holder, String appId, String origin, Bundle params) {
        this.holder = holder;
        this.appId = appId;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public void run() {
        ((ServiceEngine) holder.value).recordEvent(appId, origin, params);
    }
}
