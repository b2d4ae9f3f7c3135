/*
 * Holds a static shared instance whose get() calls d_2.y() each time and returns that integer
 * uncached.
 */
package app.limits;

import com.it_nomads.fluttersecurestorage.ciphers.d_2;

public final class BlockSizeProvider {
    public static final BlockSizeProvider INSTANCE = new BlockSizeProvider();

    public final int get() {
        return d_2.y();
    }
}
