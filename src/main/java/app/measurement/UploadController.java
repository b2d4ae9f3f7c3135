package app.measurement;

import analytics.AnalyticsService;
import analytics.Flags;

import app.misc.ControllerConfig;
import app.tasks2.TaskRunnable;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uploads queued measurement events. Its components are built on the worker (TaskRunnable kind
 * 19); once initialized it schedules uploads: with events queued and a network, the alarm fires
 * after the upload delay; otherwise no alarm is set.
 */
public final class UploadController {
    public final AnalyticsService runtime;
    public final Flags.Source flagReader;
    public final int expectedCount = 5;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int initializedCount;
    public NetworkMonitor networkMonitor;
    public MeasurementStore store;
    public UploadSettings settings;
    public EventFilterStore filterStore;
    public UploadHelper helper;
    public SessionRecorder sessionRecorder;
    public UploadAlarm alarm;

    public UploadController(ControllerConfig config) {
        this.runtime = config.runtime;
        this.flagReader = config.flagReader;
        runtime.scheduler.post(new TaskRunnable(this, config));
    }

    public MeasurementScheduler scheduler() {
        return runtime.scheduler;
    }

    public AnalyticsService.Config config() {
        return runtime.config;
    }

    public AnalyticsService.Logger logger() {
        return runtime.logger;
    }

    public Clock clock() {
        return Clock.systemUTC();
    }

    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void scheduleUploads() {
        scheduler().assertOnWorker();
        if (!initialized.get()) {
            return;
        }
        if (!store.hasQueuedEvents() || !networkMonitor.isConnected()) {
            alarm.cancel();
            return;
        }
        alarm.schedule(((Number) Flags.UPLOAD_DELAY.get(flagReader)).longValue());
    }
}
