package crashlytics;

import java.util.HashMap;

/** The map of values that a crash-reporting call answers Dart with. */
public final class ResultMap extends HashMap<String, Object> {
}
