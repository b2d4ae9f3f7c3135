package cameraimpl;

import java.util.HashMap;
import java.util.Map;

/** Configuration options by key. */
public class OptionSet {
    protected final Map<Object, Object> options;

    protected OptionSet(Map<Object, Object> options) {
        this.options = options;
    }

    public static OptionSet copyOf(OptionSet other) {
        return new OptionSet(new HashMap<>(other.options));
    }

    public Object retrieveOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}
