package maps;

import java.util.Map;

public final class MapHelper {
    private MapHelper() {}

    /** Puts two ints under their keys, as a range's two ends. */
    public static void putPair(int first, Map<String, Object> map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
