package com.solretix.crypto;

/** The SDK session's allowed state changes. */
public final class nn_2 {
    private nn_2() {
    }

    /**
     * Whether the session may move from one state to another: configure is always allowed; init
     * needs a configured session; continue needs a successful init since the last continue.
     */
    public static boolean a(wk_2 from, wk_2 to) {
        switch (to) {
            case Configure:
                return true;
            case Init:
                return from != wk_2.New;
            case Continue:
                return from == wk_2.Init;
            default:
                return false;
        }
    }
}
