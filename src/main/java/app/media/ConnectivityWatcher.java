package app.media;

import android.content.Context;

import app.dispatch4.DispatchRunnable;

import java.util.concurrent.Executor;

/**
 * Keeps the device's network type: registers for connectivity changes (kind 10), and each change
 * works the type out again (kind 11).
 */
public final class ConnectivityWatcher {
    public final Executor executor;
    public int networkType;

    public ConnectivityWatcher(Executor executor) {
        this.executor = executor;
    }

    public void start(Context context) {
        executor.execute(new DispatchRunnable(10, this, context));
    }

    public synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public synchronized int getNetworkType() {
        return networkType;
    }
}
