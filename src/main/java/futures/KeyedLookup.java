package futures;

public interface KeyedLookup {
    Object lookup(Object key);
}
