package cameraimpl;

import java.util.HashMap;

/** Options that can still be set. */
public final class MutableOptionSet extends OptionSet {
    private MutableOptionSet() {
        super(new HashMap<>());
    }

    public static MutableOptionSet create() {
        return new MutableOptionSet();
    }

    public static MutableOptionSet copyOf(OptionSet other) {
        MutableOptionSet copy = new MutableOptionSet();
        copy.options.putAll(other.options);
        return copy;
    }

    public void insertOption(Object key, Object value) {
        options.put(key, value);
    }
}
