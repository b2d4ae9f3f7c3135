package protocol;

import java.util.LinkedHashMap;
import java.util.Map;

/** A report to send: its named fields, in order. */
public final class Report {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public Report put(String name, Object value) {
        fields.put(name, value);
        return this;
    }
}
