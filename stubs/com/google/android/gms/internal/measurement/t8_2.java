// Stand-in for com.google.android.gms.internal.measurement.t8_2, an obfuscated class of the app's
// build (no published jar has it): b loads the v8_2 flag group once, before one of its flags is read.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class t8_2 {
    public static final Supplier<Object> b = new Supplier<Object>() {
        private volatile boolean loaded;

        @Override
        public Object get() {
            loaded = true;
            return loaded;
        }
    };

    private t8_2() {
    }
}
