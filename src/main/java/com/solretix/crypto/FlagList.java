/*
 * Keeps an enabled flag and a comma-separated list of entries. addEntry with z false turns the
 * flag off and appends the string, and isEnabled reads the flag. Every call also steps the shared
 * static counters, so calls on any instance affect the checks made on every other instance.
 */
package com.solretix.crypto;

import java.io.Serializable;

public final class FlagList implements Serializable {

    // The static counters only feed parity checks; a failed check ends in throw null.
    public static int counter;
    public static int index = 1;
    public boolean enabled = true;
    public String entries = "";

    /**
     * Example from counter 0: i becomes 17, which is odd, so there is no throw and index becomes
     * 17.
     */
    public final void addEntry(String str, boolean z) {
        int start = counter;
        int i = (start & 17) + (start | 17);
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // With z true the method only updates the counters; entries and enabled stay as they are.
        if (!z) {
            int idx = index;
            int i1 = ((idx | 52) << 1) - (idx ^ 52) - 1;
            int i2 = i1 % 128;
            counter = i2;
            if (i1 % 2 != 0) {
                throw null;
            }
            int i3 = (((i2 | 25) << 1) - (i2 ^ 25)) % 128;
            index = i3;
            this.enabled = false;
            int i4 = (i3 ^ 54) + ((i3 & 54) << 1);
            counter = (~i4 + (i4 << 1)) % 128;
            int cnt = counter;
            int i5 = (cnt & ~5 | ~cnt & 5) + ((cnt & 5) << 1);
            index = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            int idx1 = index;
            int i6 = (idx1 & 47) + (idx1 | 47);
            counter = i6 % 128;
            if (i6 % 2 != 0) {
                this.entries.equals("");
                throw null;
            }
            // The first entry replaces the empty string and later ones are joined with a comma, so
            // adding "a" then "b" gives "a,b". A str that itself holds a comma cannot be told
            // apart afterwards.
            if (this.entries.equals("")) {
                int idx2 = index;
                int i7 = (idx2 & 51) + (idx2 | 51);
                counter = i7 % 128;
                if (i7 % 2 != 0) {
                    this.entries = str;
                    throw null;
                }
                this.entries = str;
            } else {
                this.entries += "," + str;
                int idx2 = index;
                int i7 = idx2 & 33;
                counter = unnamed.ArithmeticHelper.subtractMod(i7, ~(idx2 ^ 33 | i7), 1, 128);
            }
            int cnt2 = counter;
            index = (((cnt2 | 13) << 1) - (cnt2 ^ 13)) % 128;
        }
        int end = counter;
        int j1 = end & 37;
        int j2 = ((end | 37) & ~j1) - ~(j1 << 1) - 1;
        index = j2 % 128;
        if (j2 % 2 == 0) {
            throw null;
        }
    }

    public final boolean isEnabled() {
        int cnt = counter;
        int i = -2 - ~((cnt ^ 108) + ((cnt & 108) << 1));
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.enabled;
    }
}
