/*
 * Supplies a new empty LinkedHashMap on each getInstance() call, so its entries keep insertion
 * order.
 */
package com.solretix.crypto;

import java.util.LinkedHashMap;

public final class LinkedHashMapFactory implements MapFactory {
    public LinkedHashMapFactory() {}

    @Override
    public final Object getInstance() {
        return new LinkedHashMap();
    }

    public LinkedHashMapFactory(int i) {}
}
