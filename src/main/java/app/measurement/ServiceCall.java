package app.measurement;

import com.google.android.gms.measurement.internal.zzr;

/** A call to the measurement service with the app's info; kind says which call (2: app backgrounded). */
public final class ServiceCall implements Runnable {
    private final ServiceClient client;
    private final zzr appInfo;
    private final int kind;

    public ServiceCall(ServiceClient client, zzr appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.service.send(kind, appInfo);
    }
}
