/*
 * Runnable that either runs the launcher's request at once (kind 0) or, for any other kind, first
 * waits for an active network. In the waiting mode it re-posts itself on the launcher's handler
 * while the connectivity check fails, counting attempts in the launcher's retryCount, and clears
 * the launcher's shared running flag once it either runs the request or gives up.
 */
package app.queue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectivityRetryTask implements Runnable {
    public final int kind;
    public final QueueItLauncher owner;

    public ConnectivityRetryTask(QueueItLauncher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.runRequest();
                return;
            default:
                QueueItLauncher queueItLauncher = this.owner;
                Context context = queueItLauncher.context;
                AtomicBoolean atomicBoolean = queueItLauncher.running;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // If the connectivity service is unavailable, the check is skipped and the request
                // runs as if connected.
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        // Retry once a second, giving up after five attempts
                        if (++queueItLauncher.retryCount > 5) {
                            // The count is incremented before the comparison, so a count of 4
                            // before the check still re-posts, while 5 fails the state with
                            // NO_CONNECTION.
                            queueItLauncher.state.fail("No connection", ErrorType.NO_CONNECTION);
                            atomicBoolean.set(false);
                            return;
                        }
                        // Re-posting this same instance keeps its kind, so the next run repeats
                        // the connectivity check one second later.
                        queueItLauncher.handler.postDelayed(this, 1000);
                        return;
                    }
                }
                queueItLauncher.runRequest();
                // running is cleared only after runRequest returns or on the give-up path, never
                // while retries are still pending; kind 0 leaves it untouched.
                atomicBoolean.set(false);
                return;
        }
    }
}
