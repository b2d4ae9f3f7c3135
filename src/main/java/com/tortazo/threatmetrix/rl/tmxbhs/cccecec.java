/*
 * Produces random 64-bit values whose bit 41 reports whether dbAction has been called, with bit 20
 * and a caller-chosen bit cleared. The flag starts false in the static initializer, and dbAction
 * sets it to true; nothing shown sets it back to false. The integer counters are changed by
 * arithmetic checks in each method but never feed into the returned values.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class cccecec {
    public static int r00720072007200720072r = 1;
    public static int rrrrrr0072;
    /**
     * Written by dbAction and read by vv00760076vv0076; the AtomicBoolean makes a set on one
     * thread visible to readers on others.
     */
    private static AtomicBoolean gg0067g006700670067;
    public static int rr0072007200720072r;
    public static int rr0072rrr0072;
    private static final SecureRandom g00670067g006700670067;

    static {
        cccecec.rr0072007200720072r = 64;
        rrrrrr0072 = 2;
        gg0067g006700670067 = new AtomicBoolean(false);
        SecureRandom random = new SecureRandom();
        int current = cccecec.rr0072007200720072r;
        if ((r00720072007200720072r + current) * current % rrrrrr0072 != rr0072rrr0072) {
            cccecec.rr0072007200720072r = 56;
            rr0072rrr0072 = r0072rrrr0072();
        }
        g00670067g006700670067 = random;
    }

    private cccecec() {
    }

    public static void dbAction() {
        AtomicBoolean flag = cccecec.gg0067g006700670067;
        int current = cccecec.rr0072007200720072r;
        if ((r00720072007200720072r + current) * current % rrrrrr0072 != 0) {
            cccecec.rr0072007200720072r = r0072rrrr0072();
            r00720072007200720072r = r0072rrrr0072();
        }
        flag.set(true);
    }

    public static int r0072rrrr0072() {
        return 20;
    }

    // Random value with bit 41 set or cleared by the flag, and bits 20 and i always cleared.
    public static Long vv00760076vv0076(int i) {
        long nextLong = g00670067g006700670067.nextLong();
        long l = Long.valueOf(gg0067g006700670067.get() ? nextLong | 0x20000000000L : nextLong & ~0x20000000000L)
                & ~0x100000L;
        int current = cccecec.rr0072007200720072r;
        if ((r00720072007200720072r + current) * current % rrrrrr0072 != rr0072rrr0072) {
            cccecec.rr0072007200720072r = 83;
            rr0072rrr0072 = r0072rrrr0072();
        }
        // Java uses only the low six bits of the shift distance, so i = 65 clears bit 1, and i =
        // 41 clears bit 41 even when the flag is set.
        return l & ~(1L << i);
    }
}
