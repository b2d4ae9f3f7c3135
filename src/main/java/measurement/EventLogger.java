package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Logs measurement events for its service; the events logged are kept in order. */
public class EventLogger {
    public final Object service;
    public final List<Object[]> logged = new ArrayList<>();

    public EventLogger(MeasurementService service) {
        this.service = service;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkOrigin, long timestamp) {
        logged.add(new Object[]{origin, name, params, fromApp, checkOrigin, timestamp});
    }
}
