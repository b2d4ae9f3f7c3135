package headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request headers: each name may hold several values, kept in the order put.
 */
public final class HeaderSet {
    /** Writes a value that is already ASCII text as it is. */
    public static final HeaderInfo defaultInfo = value -> (String) value;
    /** Reads and writes a header's value as text. */
    public static final HeaderInfo stringMarshaller = defaultInfo;
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public void put(HeaderKey key, Object value) {
        this.values.computeIfAbsent(key.name, name -> new ArrayList<>()).add(key.info.toAscii(value));
    }

    /** The last value put under the key, or null. */
    /** Adds every value of the other set after this set's own. */
    public void merge(HeaderSet other) {
        for (Map.Entry<String, List<String>> entry : other.values.entrySet()) {
            this.values.computeIfAbsent(entry.getKey(), name -> new ArrayList<>()).addAll(entry.getValue());
        }
    }

    /** How many header names the set holds. */
    public int getSize() {
        return this.values.size();
    }

    /** The name at the index, in the order first put, as its ASCII bytes. */
    public byte[] keyAt(int index) {
        return new java.util.ArrayList<>(this.values.keySet()).get(index).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    public String get(HeaderKey key) {
        List<String> all = this.values.get(key.name);
        return all == null ? null : all.get(all.size() - 1);
    }
}
