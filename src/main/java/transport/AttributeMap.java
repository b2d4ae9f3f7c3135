package transport;

import java.util.IdentityHashMap;

/** Attributes of a transport, by key identity; built once and then only read. */
public final class AttributeMap {
    public final IdentityHashMap<AttributeKey, Object> data;

    public AttributeMap(IdentityHashMap<AttributeKey, Object> data) {
        this.data = data;
    }

    public Object get(AttributeKey key) {
        return data.get(key);
    }
}
