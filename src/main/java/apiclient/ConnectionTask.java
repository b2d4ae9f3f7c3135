package apiclient;

import com.google.android.gms.common.ConnectionResult;

/** A pending connection, whose listener hears how it failed. */
public class ConnectionTask {
    public interface Listener {
        void reportFailure(ConnectionResult result);
    }

    public final Listener listener;

    public ConnectionTask(Listener listener) {
        this.listener = listener;
    }
}
