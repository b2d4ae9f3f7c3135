package connector;

import android.os.Bundle;

/** Hears the analytics events the connector passes on. */
public interface ConnectorListener {
    void onMessageTriggered(int id, Bundle extras);
}
