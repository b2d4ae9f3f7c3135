/*
 * Stand-in for com.google.android.gms.internal.measurement.j7_2, an obfuscated class of the app's
 * build (no published jar has it): b loads the measurement flags once, before one is read.
 */
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class j7_2 {
    public static final Supplier<Object> b = new Supplier<Object>() {
        private volatile boolean loaded;

        @Override
        public Object get() {
            loaded = true;
            return loaded;
        }
    };

    private j7_2() {
    }
}
