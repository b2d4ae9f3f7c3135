package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Makes a read-only map of count entries from alternating keys and values. */
public final class ListFactory {
    private ListFactory() {
    }

    public static Map<Object, Object> create(int count, Object[] keysAndValues, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
