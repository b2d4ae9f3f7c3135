package com.tortazo.threatmetrix.rl.tmxauth;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DbGate {

    public static int seedC = 89;
    public static int seedD = 1;
    public static int divisorB = 2;
    /**
     * Only dbAction sets this and nothing here clears it, so tagging stays on once enabled.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        if ((seedD + seedC) * seedC % divisorB != 0) {
            seedC = 87;
            seedD = 16;
        }
    }

    public static int getConstantB() { return 84; }
    public static int getZeroB() { return 0; }

    private DbGate() {}

    public static void dbAction() {
        if ((seedC + seedD) * seedC % divisorB != getZeroB()) {
            seedC = getConstantB();
            seedD = getConstantB();
        }
        initialized.set(true);
    }

    public static Long getTaggedValue(int input) {
        long val = TmxAuthenticator.getInstance().getTamperCode(input);
        if (initialized.get()) {
            // Sets bit 41 on top of the value and leaves bits that are already set unchanged.
            return val | 0x20000000000L;
        }
        return val;
    }
}
