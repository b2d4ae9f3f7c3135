package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import calls.ConnectionListener;

import settings.ClientSettings;

/**
 * A connection to one Play services service: connect binds to the service's start action in the
 * Play services package, and subclasses turn its binder into the interface calls go through.
 */
public abstract class ServiceClient implements ServiceConnection {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    public final ConnectionListener connectionCallbacks;
    public final ConnectionListener failureListener;
    private IInterface service;

    /**
     * The last argument is kept for the callers' signature and selects nothing here.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionListener connectionCallbacks, ConnectionListener failureListener, int unused) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.failureListener = failureListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder iBinder);

    public abstract Feature[] getRequiredFeatures();

    public abstract Bundle buildExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean isAccountRequired();

    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(GMS_PACKAGE);
        intent.putExtras(buildExtraArgs());
        if (!this.context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            this.failureListener.onConnectionFailed("Service " + getStartServiceAction() + " not found");
        }
    }

    public void disconnect() {
        this.service = null;
        this.context.unbindService(this);
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public IInterface getService() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = createServiceInterface(binder);
        if (this.service == null) {
            this.failureListener.onConnectionFailed("Service " + getServiceDescriptor() + " gave no binder");
            return;
        }
        this.connectionCallbacks.onConnected(null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
