package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Header names, in the order first seen, each with its values. */
public final class HeaderMap {
    /** The names; iterated read-only. */
    public static final class Keys {
        private final Map<String, List<Object>> map;

        Keys(Map<String, List<Object>> map) {
            this.map = map;
        }

        public Iterator<String> unmodifiableIterator() {
            return Collections.unmodifiableSet(map.keySet()).iterator();
        }
    }

    /** The map's entries. */
    public static final class Values {
        private final Map<String, List<Object>> map;

        Values(Map<String, List<Object>> map) {
            this.map = map;
        }

        public Keys keySet() {
            return new Keys(map);
        }
    }

    private final Map<String, List<Object>> map = new LinkedHashMap<>();
    public final Values values = new Values(map);

    public void put(String name, Object value) {
        map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    /** The name's values; an empty list when it has none. */
    public ImmutableList get(String name) {
        List<Object> found = map.get(name);
        return ImmutableList.copyOf(found == null ? Collections.emptyList() : found);
    }
}
