package com.solretix.crypto;

import java.util.AbstractList;
import java.util.Arrays;

/** A list that can't be changed, holding the elements given. */
public final class kt extends AbstractList<Object> {

    private final Object[] elements;

    public kt(Object... elements) {
        this.elements = Arrays.copyOf(elements, elements.length);
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
