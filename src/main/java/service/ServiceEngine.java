package service;

import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The measurement service's worker: events are recorded on its own single thread. */
public class ServiceEngine {
    public final ServiceContext context;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public ServiceEngine(ServiceContext context) {
        this.context = context;
    }

    public Executor executor() {
        return executor;
    }

    public void recordEvent(String appId, String origin, Bundle params) {
        if (context != null) {
            context.logger.logger.log(origin, "Logging event for " + appId + ": " + params);
        }
    }
}
