package keyset;

/** One key of a keyset: its serialized value. */
public interface KeyRecord {
    Object value();
}
