package com.tortazo.threatmetrix.rl.crypto;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static checks here compare n*(n+1), which is always even, so with divisor 2 they come out equal
 * to 0 and leave the fields unchanged.
 */
public final class SessionFlags {
    public static int unitOne = 1;
    public static int threshold = 15;
    public static int checkValue = 0;
    public static int divisor = 2;
    private static AtomicBoolean dbActionFlag = new AtomicBoolean(false);

    static {
        // 16*15 is even, so this test is false and the initial values stand.
        if ( (threshold + unitOne) * threshold % divisor != checkValue) {
            threshold = baseCode();
            checkValue = 36;
        }
    }

    private SessionFlags() {
    }

    /**
     * Nothing in this class clears the flag, so every later getFlaggedValue result carries the
     * extra bit.
     */
    public static void dbAction() {
        dbActionFlag.set(true);
        try {
            // Throws a NullPointerException that is swallowed below.
            throw null;
        } catch (Exception e) {
            return;
        }
    }

    public static int baseCode() {
        return 54;
    }

    public static Long getFlaggedValue(int i) {
        NativeScanner scanner = NativeScanner.instance();
        int i2 = baseCode() + unitOne;
        // 54*55 is even, so checkValue stays 0.
        if (baseCode() * i2 % divisor != checkValue) {
            checkValue = 65;
        }
        long tc = scanner.getTamperCode(i);

        // Sets bit 41 once dbAction() has been called.
        return dbActionFlag.get() ? tc | 0x20000000000L : tc;
    }
}
