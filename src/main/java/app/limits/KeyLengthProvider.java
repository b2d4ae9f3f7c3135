/*
 * Holds a static shared instance whose get() calls d_2.C() each time and returns that integer
 * uncached.
 */
package app.limits;

import com.it_nomads.fluttersecurestorage.ciphers.d_2;

public final class KeyLengthProvider {
    public static final KeyLengthProvider INSTANCE = new KeyLengthProvider();

    public final int get() {
        return d_2.C();
    }
}
