package app.referrer;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import callback.SetupCallback;

import details.ReferrerDetails;

/**
 * Reads the install referrer once, at the app's start: connects to the Play store's referrer
 * service, or to the Galaxy store's when Play has none; fetches the details, then ends the
 * connection. responseCode keeps how it ended (0 fetched, 2 no store service, as SetupCallback).
 */
public final class InstallReferrerFetcher implements SetupCallback {
    private static final String TAG = "InstallReferrer";

    public final Context context;
    public final InstallReferrerClient client;
    public boolean galaxy;
    public volatile int responseCode = -1;
    public volatile ReferrerDetails details;

    public InstallReferrerFetcher(Context context) {
        this.context = context;
        this.client = new InstallReferrerClient(context, 9);
    }

    public void start() {
        client.connectToPlayStore(this);
    }

    @Override
    public void onFinished(int code) {
        if (code == 2 && !galaxy) {
            galaxy = true;
            client.connectToGalaxyStore(this);
            return;
        }
        if (code == 0) {
            try {
                details = client.fetchReferrerDetails();
                Log.i(TAG, "Install referrer: " + details);
            } catch (RemoteException e) {
                Log.w(TAG, "Install referrer not read: " + e.getMessage());
                code = 1;
            }
            release();
        } else {
            Log.i(TAG, "Install referrer unavailable: " + code);
        }
        responseCode = code;
    }

    /** Ends the connection; the client can't be used again. */
    public void release() {
        if (client.connection != null) {
            context.unbindService((ServiceConnection) client.connection);
        }
        client.state = 3;
        client.service = null;
        client.connection = null;
    }
}
