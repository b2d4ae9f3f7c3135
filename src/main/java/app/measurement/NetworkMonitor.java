package app.measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a network connection to upload over. */
public final class NetworkMonitor {
    private final UploadController controller;

    public NetworkMonitor(UploadController controller) {
        this.controller = controller;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) controller.runtime.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
