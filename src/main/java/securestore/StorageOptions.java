package securestore;

import java.util.Map;

/** The secure storage's options as Dart sends them (e.g. keyCipherAlgorithm). */
public final class StorageOptions {
    private final Map<String, Object> options;

    public StorageOptions(Map<String, Object> options) {
        this.options = options;
    }

    /** The option's value, or the fallback when it is not set. */
    public String get(String name, String fallback) {
        Object value = options.get(name);
        return value == null ? fallback : value.toString();
    }
}
