package com.solretix.crypto;

import flags.SelectionFlag;

/** What the cardholder gave on one challenge screen. */
public final class rp_2 {
    // Counters of the obfuscated control flow (g even, h odd).
    public static int g;
    public static int h = 1;

    /** The entry (code, chosen key or keys); held as chars so it can be wiped once sent. */
    public char[] entry;
    /** Out of band: the cardholder says they have approved in the bank's app. */
    public boolean d;
    /** The answer to the whitelisting question; null when none was asked. */
    public SelectionFlag whitelisting;
    /** The form data of an HTML challenge. */
    public String htmlEntry;

    public void a(char[] entry) {
        this.entry = entry;
    }

    public void b(SelectionFlag flag) {
        this.whitelisting = flag;
    }
}
