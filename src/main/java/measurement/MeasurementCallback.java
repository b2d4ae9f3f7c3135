package measurement;

import android.os.Bundle;

/** Takes the events the measurement client logs. */
public interface MeasurementCallback {
    void logEvent(String origin, String name, Bundle params);
}
