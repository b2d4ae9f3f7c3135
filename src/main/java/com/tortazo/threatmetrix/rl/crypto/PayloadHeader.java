/*
 * Holds a named entry with a suffix, a sorted array of short ids, a byte size and a count, and
 * renders it as text. toString joins the name, a decoded separator, the suffix, another decoded
 * separator and the size. appendTo writes a decoded prefix chosen by whether count is positive,
 * then a separator and the name. When matching ids are given, it then writes a marker followed by
 * the padded hex position of each matching id found in sortedIds. The text pieces come from
 * StringDecoder, using keys drawn from the key-source classes.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.util.Arrays;

public class PayloadHeader {

    // Guard counters; the checks on them only update their own values.
    public static int guardSeed = 85;
    public static int unitValue = 1;
    public static int checkDivisor = 2;
    public static int guardResult;
    public static final String DECODED_TEXT;

    static {
        int seed = guardSeed;
        if ((oneValue() + seed) * seed % checkDivisor != 0) {
            guardSeed = 5;
            guardResult = seedValue();
        }
        // This is decoded once at class load, using whatever values the key sources give at that
        // moment.
        DECODED_TEXT = StringDecoder.decodeOneKeyInterned("", (char) (MaskKeySource.key() ^ 0xb5b7f087),
                (char) (SplitMixRandom.nextInt() ^ 0xffd5a339));
    }


    private final String name;

    public final String suffix;

    /**
     * The array must be sorted ascending for the binarySearch in appendMatchingIndices; if it is
     * null, no indices are written.
     */
    private final short[] sortedIds;

    private final long sizeBytes;

    public final int count;

    /**
     * This constructor gives placeholder state: empty strings, a one-element id array, and zero
     * size and count.
     */
    private PayloadHeader() {
        this.name = "";
        this.suffix = "";
        this.sortedIds = new short[1];
        this.sizeBytes = 0L;
        this.count = 0;
    }

    public static int seedValue() {
        return 73;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * The array reference is stored as given, so the caller must sort it, and any later change to
     * it shows through here.
     */
    public PayloadHeader(String name, String suffix, short[] sortedIds, long sizeBytes, int count) {
        this.name = name;
        this.count = count;
        this.sortedIds = sortedIds;
        this.suffix = suffix;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(name)
                .append(StringDecoder.decodeTwoKeyInterned("", (char) (SeedKeySource.key() ^ 0xbf8ea552),
                        (char) (SeedKeySource.key() ^ 0xbf8ea555),
                        (char) (MaskKeySource.key() ^ 0xb5b7f073)))
                .append(suffix);
        char first = (char) (SaltKeySource.key() ^ 0x890de0a2);
        char second = (char) (MaskKeySource.key() ^ 0xb5b7f0c9);
        int saltKey = SaltKeySource.key();
        int seed = guardSeed;
        if ((unitValue + seed) * seed % checkDivisor != guardResult) {
            guardSeed = 53;
            guardResult = seedValue();
        }
        return builder.append(StringDecoder.decodeTwoKeyInterned("", first, second, (char) (saltKey ^ 0x890de09e)))
                .append(sizeBytes).toString();
    }

    // Number of hex digits needed to write indices below value.
    public static int hexDigits(int value) {
        // 35 minus the leading zeros is the bit length of value plus 3, so dividing by 4 rounds
        // the bit length up to whole hex digits. For example, 255 gives 11/4 = 2, 256 gives 12/4 =
        // 3, 16 gives 2, and 0 gives 0.
        int bl = 35 - Integer.numberOfLeadingZeros(value);
        int sum = (guardSeed + unitValue) * guardSeed;
        if (sum % checkDivisor != guardResult) {
            guardSeed = 87;
            guardResult = 87;
        }
        return bl / 4;
    }

    private void appendMatchingIndices(StringBuilder stringBuilder, short[] matchingIds) {
        if (sortedIds == null) {
            return;
        }

        // Every written index is padded to this width, which is taken from the length of
        // matchingIds.
        int hexDigits = hexDigits(matchingIds.length);
        for (int i = 0; i < matchingIds.length; ++i) {
            guardSeed = 3;
            short matchingId = matchingIds[i];
            // A non-negative result means the id is present; this relies on sortedIds being sorted
            // ascending.
            if (Arrays.binarySearch(sortedIds, matchingId) >= 0) {
                // The position i in matchingIds is what gets written, not the id itself.
                String idStr = Integer.toHexString(i);
                // This left-pads with a prefix of a decoded string, taking hexDigits minus the
                // index's length characters. With width 2, index 5 takes one pad character and
                // index 1f takes none. Because i is below matchingIds.length, its hex form is
                // never longer than the width, so the substring end is never negative.
                stringBuilder.append(
                    StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a305),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a357),
                            (char) (SaltKeySource.key() ^ 0x890de09b))
                            .substring(0, hexDigits - idStr.length())
                );
                stringBuilder.append(idStr);
            }
        }
    }

    public String getName() {
        int sum = seedValue() + unitValue;
        if (seedValue() * sum % checkDivisor != zeroValue()) {
            guardSeed = seedValue();
            unitValue = 0;
        }
        return name;
    }

    public void appendTo(StringBuilder stringBuilder, short[] matchingIds) {
        // The prefix differs between a positive count and a zero or negative count.
        if (count > 0) {
            stringBuilder.append(
                StringDecoder.decodeTwoKeyInterned("", (char) (SeedKeySource.key() ^ 0xbf8ea511),
                        (char) (SaltKeySource.key() ^ 0x890de0d1),
                        (char) (SaltKeySource.key() ^ 0x890de09a))
            );
        } else {
            char first = (char) (SeedKeySource.key() ^ 0xbf8ea5e3);
            int seed = guardSeed;
            if ((unitValue + seed) * seed % checkDivisor != 0) {
                guardSeed = seedValue();
                unitValue = seedValue();
            }
            stringBuilder.append(
                StringDecoder.decodeTwoKeyInterned("", first,
                        (char) (MaskKeySource.key() ^ 0xb5b7f0d9),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a337))
            );
        }

        stringBuilder.append(
            StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a374),
                    (char) (SaltKeySource.key() ^ 0x890de04b),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a335))
        );

        // A null name is skipped, rather than being appended as the text "null".
        if (name != null) {
            stringBuilder.append(name);
        }

        // Indices are written only when matching ids are supplied. If sortedIds is null, the
        // marker is still written, but no indices follow it.
        if (matchingIds != null) {
            stringBuilder.append(
                StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3bd),
                        (char) (MaskKeySource.key() ^ 0xb5b7f039),
                        (char) (0xffd5a337 ^ SplitMixRandom.nextInt()))
            );
            appendMatchingIndices(stringBuilder, matchingIds);
        }
    }
}
