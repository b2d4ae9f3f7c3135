package calls;

import android.os.Bundle;

/**
 * Hears whether a service client got connected.
 */
public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionFailed(String reason);
}
