/*
 * Collects distinct error texts taken from SecurityException messages into a shared set and hands
 * out copies of it. reportError ignores all other exception types. It extracts the text between
 * two decoded markers in the exception's toString, and adds that text when StringUtil.hasText
 * accepts it. snapshotErrors copies the set under the same lock, and the set, the lock and a
 * decoded log tag are each built once in the static initializer.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public final class SecurityErrorLog {
    public static int checkDivisor;
    private static final String logTag;
    /**
     * Being a HashSet, this keeps a repeated error only once. Every access goes through lock.
     */
    private static Set<String> reportedErrors;
    public static int guardSeed;
    public static int unitValue;
    private static final Object lock;

    static {
        guardSeed = 28;
        unitValue = 1;
        checkDivisor = 2;
        logTag = StringDecoder.decodeOneKeyInterned("", (char) (MaskKeySource.key() ^ 0xb5b7f0d1),
                (char) (MaskKeySource.key() ^ 0xb5b7f073));
        reportedErrors = new HashSet<String>();
        int seed = guardSeed;
        if ((unitValue + seed) * seed % checkDivisor != zeroValue()) {
            guardSeed = 19;
            unitValue = 87;
        }
        lock = new Object();
    }

    private SecurityErrorLog() {}

    public static int zeroValue() {
        return 0;
    }

    public static Set<String> snapshotErrors() {
        // Callers get a new set each time, so changes they make to it never reach reportedErrors.
        Set<String> snapshot = new HashSet<String>();

        synchronized (lock) {
            if (!reportedErrors.isEmpty()) {
                snapshot.addAll(reportedErrors);
            }
        }

        return snapshot;
    }

    public static void reportError(Exception e) {
        if (e instanceof SecurityException) {
            // Only the text between the two markers is stored, not the whole exception string.
            String error = StringUtil.substringBetween(
                    e.toString(),
                    StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3e9),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a30a),
                            (char) (SaltKeySource.key() ^ 0x890de09e)),
                    StringDecoder.decodeOneKeyInterned("", (char) (MaskKeySource.key() ^ 0xb5b7f04a),
                            (char) (SeedKeySource.key() ^ 0xbf8ea5fc)),
                    true);

            // An extracted value is added only when hasText accepts it.
            if (StringUtil.hasText(error)) {
                synchronized (lock) {
                    reportedErrors.add(error);
                }
            }
        }
    }
}
