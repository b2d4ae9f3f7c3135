package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import base.BaseProxy;

import common.ServiceClient;

import remote.ParcelHelper;

import tasks.TaskSource;

/**
 * One call to run on a connected service client; kind says which. Kind 21 (the only one here)
 * sends the argument, a TelemetryData, to the telemetry service as its one-way call 1, and then
 * completes the task with no value.
 */
public final class IndexedCall {
    public final Object argument;
    public final int kind;

    public IndexedCall(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    public void run(ServiceClient client, TaskSource source) throws RemoteException {
        BaseProxy service = (BaseProxy) client.getService();
        Parcel request = service.obtainRequest();
        ParcelHelper.writeTypedObject(request, (Parcelable) this.argument);
        service.transactOneway(request, 1);
        source.setResult(null);
    }
}
