/*
 * Stand-in for com.google.android.gms.internal.measurement.n_2, an obfuscated interface of the app's
 * build that no published jar has: a value of the measurement script engine. H1 is undefined.
 */
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 H1 = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
