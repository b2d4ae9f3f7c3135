/*
 * Client for sending TelemetryData. A static DelegateHolder named "ClientTelemetry.API" identifies
 * the API, and sendTelemetry wraps each record in a call and hands it to the inherited
 * scheduleCall, returning the resulting TaskImpl.
 */
package telemetry;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import app.core.DelegateHolder;
import app.core.IndexedCall;

import base.Features;

import calls.CallBuilder;

import clients.ClientBuilder;

import sessions.SessionExtras;

import tasks.TaskImpl;

public final class TelemetryClient extends ApiClient {
    public static final DelegateHolder API;

    static {
        SessionExtras clientKey = new SessionExtras();
        // The holder is built once, when the class loads, from a ClientBuilder with argument 2 and
        // a fresh SessionExtras key.
        API = new DelegateHolder("ClientTelemetry.API", new ClientBuilder(2), clientKey);
    }

    public TelemetryClient(Context context, Activity activity, DelegateHolder delegateHolder, ApiOptions options, ApiSettings settings) {
        super(context, activity, delegateHolder, options, settings);
    }

    public final TaskImpl sendTelemetry(TelemetryData telemetryData) {
        CallBuilder builder = CallBuilder.create();
        // The call declares the CLIENT_TELEMETRY feature and turns off autoResolve. The data
        // travels in an IndexedCall with index 21, and scheduleCall receives 2.
        builder.features = new Feature[]{Features.CLIENT_TELEMETRY};
        builder.autoResolve = false;
        builder.call = new IndexedCall(telemetryData, 21);
        return scheduleCall(2, builder.build());
    }
}
