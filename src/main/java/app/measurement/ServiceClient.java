package app.measurement;

import analytics.AnalyticsService;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

/**
 * The client of the measurement service: calls wait in a queue until the service is connected,
 * and are sent to it then. The service is a host (Play services); one is set when it connects.
 */
public final class ServiceClient extends MeasurementComponent {

    /** The connected measurement service. */
    public interface Service {
        void send(int kind, zzr appInfo);
    }

    public Service service;
    public final List<Runnable> pending = new ArrayList<>();

    public ServiceClient(AnalyticsService runtime) {
        super(runtime);
        initialized = true;
    }

    public boolean isServiceAvailable() {
        return service != null;
    }

    public zzr buildAppInfo(boolean background) {
        AnalyticsService measurement = (AnalyticsService) runtime;
        return new zzr(measurement.context.getPackageName(), background);
    }

    /** Runs the call now when connected, else keeps it until the service connects. */
    public void enqueue(Runnable call) {
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
        }
    }

    public void onServiceConnected(Service connected) {
        service = connected;
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        service = null;
        ((AnalyticsService) runtime).logger.verbose.logWithArg(name, "Disconnected from measurement service");
    }
}
