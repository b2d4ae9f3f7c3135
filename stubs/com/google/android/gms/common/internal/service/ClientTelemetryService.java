// Stand-in for the Play services side of IClientTelemetryService (it runs inside the Play services
// app, which is not here). It takes the one-way log call (code 1, a TelemetryData) and keeps each
// TelemetryData it receives, in order.
package com.google.android.gms.common.internal.service;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

public final class ClientTelemetryService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public final List<TelemetryData> received = new ArrayList<>();

    public ClientTelemetryService() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        TelemetryData telemetryData = data.readInt() == 0 ? null : TelemetryData.CREATOR.createFromParcel(data);
        synchronized (this.received) {
            this.received.add(telemetryData);
        }
        return true;
    }
}
