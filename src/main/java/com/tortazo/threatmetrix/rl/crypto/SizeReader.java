/*
 * Reads a total size from a map of loosely typed values into the instance field totalSize.
 * loadSize checks for one decoded key, then reads the Long stored under a second decoded key
 * through readLong. readLong yields 0 when that key is absent or maps to null. The static
 * initializer decodes sizeKey once, and the guard fields touched there and in the methods do not
 * change the values read.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.util.Map;

public final class SizeReader {
    public static int unitOne = 1;
    public static int modulusTwo = 2;
    public static int guardTwelve;
    public static int guardResult;
    public static final String sizeKey;
    /**
     * This stays 0 until loadSize finds the gating key; a later call without that key leaves the
     * last value in place.
     */
    public long totalSize = 0L;

    static {
        guardTwelve = 12;
        String key = StringDecoder.decodeTwoKeyInterned("", (char) (SeedKeySource.key() ^ 0xbf8ea589),
                (char) (SaltKeySource.key() ^ 0x890de0da), (char) (SeedKeySource.key() ^ 0xbf8ea5fc));
        int guard = guardTwelve;
        if ((unitOne + guard) * guard % modulusTwo != guardResult) {
            guardTwelve = 60;
            guardResult = guardNinetyFive();
        }
        sizeKey = key;
    }


    public static int guardNinetyFive() {
        return 95;
    }

    /**
     * Both a missing key and a key mapped to null give 0.
     */
    private long readLong(Map<String, Object> map, String key) {
        if (map.containsKey(key)) {
            Object obj = map.get(key);
            int guard = guardTwelve;
            if ((unitOne + guard) * guard % modulusTwo != 0) {
                guardTwelve = guardNinetyFive();
                unitOne = guardNinetyFive();
            }
            // The value must be a Long; an Integer or any other type here throws
            // ClassCastException.
            Long longValue = (Long) obj;
            if (longValue != null) {
                return longValue;
            }
        }

        return 0L;
    }

    public void loadSize(Map<String, Object> objectMap) {
        // One key gates the read, while the value comes from a different key. If the gating key is
        // present but the second key is missing, totalSize is reset to 0.
        if (objectMap != null && objectMap.containsKey(StringDecoder.decodeOneKeyInterned("",
                (char) (MaskKeySource.key() ^ 0xb5b7f026),
                (char) (SaltKeySource.key() ^ 0x890de093)))) {
            String key = StringDecoder.decodeOneKeyInterned("", (char) (SaltKeySource.key() ^ 0x890de058),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a333));
            int guard = guardTwelve;
            if ((unitOne + guard) * guard % modulusTwo != guardResult) {
                guardTwelve = 27;
                guardResult = 97;
            }
            totalSize = readLong(objectMap, key);
        }
    }
}
