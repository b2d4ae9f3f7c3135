package galaxy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.d_2;

import app.referrer.InstallReferrerClient;

import callback.SetupCallback;

import installreferrer.InstallReferrerProxy;

import referrerservice.ReferrerInterface;

import storelog.Logger;

/**
 * The connection to the Galaxy store's install referrer agent. Once bound, the client asks through
 * it: the agent answers on a callback binder, which this waits for.
 */
public final class GalaxyConnection implements ServiceConnection, ReferrerInterface {
    public static final long ANSWER_TIMEOUT_MS = 5000L;

    public final InstallReferrerClient client;
    public final SetupCallback listener;
    public InstallReferrerProxy proxy;

    public GalaxyConnection(InstallReferrerClient client, SetupCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info("Install Referrer service connected.");
        proxy = new InstallReferrerProxy();
        proxy.remote = service;
        client.service = this;
        client.state = 2;
        listener.onFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.error("Install Referrer service disconnected.");
        proxy = null;
        client.service = null;
        client.state = 0;
    }

    @Override
    public IBinder asBinder() {
        return proxy.remote;
    }

    @Override
    public Bundle getInstallReferrer(Bundle request) throws RemoteException {
        d_2 callback = new d_2();
        proxy.getInstallReferrer(request, callback);
        try {
            Bundle answer = callback.await(ANSWER_TIMEOUT_MS);
            if (answer == null) {
                throw new RemoteException("The Galaxy store did not answer");
            }
            return answer;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RemoteException("Interrupted while waiting for the Galaxy store");
        }
    }
}
