/*
 * Binder proxy for the telemetry service; all of its behaviour comes from BaseProxy.
 */
package telemetry;

import android.os.IBinder;

import base.BaseProxy;

public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
