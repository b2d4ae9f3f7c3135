/*
 * Connection client for the client telemetry service, built on ServiceClient. It names the service
 * descriptor and start action, turns a bound IBinder into a TelemetryServiceProxy, and adds the
 * configured api name to the connection extras. It also declares Features.ALL_FEATURES as
 * required, requires an account, and reports the fixed minimum version from getMinApkVersion.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import base.Features;

import com.google.android.gms.common.Feature;

import calls.ConnectionListener;

import common.ServiceClient;
import common.TelemetryOptions;

import settings.ClientSettings;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions settings;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions settings, ConnectionListener connectionCallbacks, ConnectionListener failureListener) {
        // The values 270 and 0 are passed to ServiceClient unchanged; the TelemetryOptions are
        // kept for buildExtraArgs.
        super(context, looper, 270, clientSettings, connectionCallbacks, failureListener, 0);
        this.settings = settings;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // A local object that is already a TelemetryServiceProxy is reused; otherwise a new proxy
        // wraps the binder. This descriptor string must stay identical to getServiceDescriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return Features.ALL_FEATURES;
    }

    @Override
    public final Bundle buildExtraArgs() {
        TelemetryOptions options = this.settings;
        Bundle bundle = new Bundle();
        String api = options.api;
        // When options.api is null, the bundle is returned empty and holds no null entry.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean isAccountRequired() {
        return true;
    }
}
