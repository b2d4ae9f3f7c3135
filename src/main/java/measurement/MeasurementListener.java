package measurement;

import java.util.Map;

/** Hears how a measurement upload went: the answer's message, code, error, body and headers. */
public interface MeasurementListener {
    void logMessage(String message, int level, Throwable t, byte[] bytes, Map contextMap);
}
