package pool;

import java.util.List;

/**
 * An entry of a grouped linked map: its key, the values stored under it, and its neighbours in
 * the circular list. A new entry links to itself.
 */
public final class LinkedEntry {
    public final Object key;
    public List<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
