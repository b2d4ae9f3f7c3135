package clients;

import android.content.Context;
import android.os.Looper;

import android.support.v4.media.session.h_2;

import api.ApiOptions;

import calls.ConnectionListener;

import common.ServiceClient;
import common.TelemetryOptions;

import settings.ClientSettings;

import telemetry.TelemetryServiceClient;

/**
 * Builds the service client of an API; kind 2 builds the telemetry service client.
 */
public final class ClientBuilder extends h_2 {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public ServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiOptions options, ConnectionListener connectionCallbacks, ConnectionListener failureListener) {
        switch (this.kind) {
            case 2:
                return new TelemetryServiceClient(context, looper, clientSettings, (TelemetryOptions) options, connectionCallbacks, failureListener);
            default:
                throw new IllegalStateException("No service client of kind " + this.kind);
        }
    }
}
