package playreferrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.referrer.InstallReferrerClient;

import callback.SetupCallback;

import logging.AppLogger;

import referrerservice.ReferrerInterface;

/** The connection to the Play store's install referrer service. */
public final class ConnectionCallback implements ServiceConnection {
    public final InstallReferrerClient client;
    public final SetupCallback listener;

    public ConnectionCallback(InstallReferrerClient client, SetupCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppLogger.info("Install Referrer service connected.");
        client.service = ReferrerInterface.asInterface(service);
        client.state = 2;
        listener.onFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppLogger.warn("Install Referrer service disconnected.");
        client.service = null;
        client.state = 0;
    }
}
