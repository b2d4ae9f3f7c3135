/*
 * Turns encoded strings back into text by shifting each code point with one of ten single-key
 * schemes (decode) or eight two-key schemes (decodeWide). Before a decoder runs, initialize builds
 * the shared 46-entry key table and both decoder lists, then shuffles each list with a Random
 * seeded from shuffleSeed. The selector char therefore picks a seed-dependent list position, not a
 * fixed scheme, and setSeed matters only while needsInitialization is still true. Each decoder
 * walks the input with StringCursor, runs each code point through Utf8Length decode,
 * index-dependent arithmetic and encode, then builds a new String. Any Exception becomes an empty
 * string, and every result is interned.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ArithmeticHelper;

/**
 * Decodes obfuscated strings with one of several code point shifting schemes.
 * The checks on the guard fields only update that shared state and never change a result.
 */
public class StringDecoder {

    /**
     * The ten single-key decoders in shuffled order; null until initialize runs, then indexed by
     * the q argument in lookupNarrow.
     */
    private static List<NarrowDecoder> narrowDecoders;
    /**
     * 46 chars assigned in initialize and handed out by keyTable to the four decoders that XOR in
     * an entry chosen by position modulo the table length.
     */
    private static char[] keys;
    /**
     * Cleared at the start of initialize, so the table and lists are built once; because the field
     * is public, setting it back to true would rebuild and reshuffle them on the next decode.
     */
    public static boolean needsInitialization = true;
    /**
     * The eight two-key decoders in shuffled order; null until initialize runs, then indexed by
     * the r argument in lookupWide.
     */
    private static List<WideDecoder> wideDecoders;
    /**
     * factorOne and modulusTwo feed tests of the form (factorOne + n) * n % modulusTwo; at 1 and 2
     * this is n(n+1) mod 2, a product of consecutive integers and so even for the small values
     * used here, so tests against 0 do not fire and tests against a non-zero guardExpected do.
     */
    public static int factorOne = 1;
    public static int modulusTwo = 2;
    public static int guardValue;
    public static int guardExpected;
    /**
     * Starts at 60 from the static block, kept in 0 to 128 by setSeed, and read only when
     * initialize shuffles the lists.
     */
    private static int shuffleSeed;

    static {
        // Trace: sum is 34 and 33 * 34 = 1122, which is even, so the branch is skipped and
        // guardExpected keeps its default 0.
        guardValue = 27;
        int sum = thirtyThree() + factorOne;
        if (thirtyThree() * sum % modulusTwo != zero()) {
            guardValue = thirtyThree();
            guardExpected = 47;
        }
        shuffleSeed = 60;
    }

    /**
     * Takes effect only before the first decode or decodeWide call; a later call changes
     * shuffleSeed, but the lists have already been shuffled. For example, setSeed(200) stores 0
     * and setSeed(128) stores 128.
     */
    public static void setSeed(int seed) {
        int sum = thirtyThree() + factorOne;
        // The 33 * 34 product is even, so this fires only after some other method has left
        // guardExpected non-zero; then guardExpected becomes 1.
        if (thirtyThree() * sum % two() != guardExpected) {
            guardValue = thirtyThree();
            guardExpected = 1;
        }

        // Out-of-range seeds fall back to 0
        if (seed > (64 + 64) || seed < 0) {
            int current = guardValue;
            if ((one() + current) * guardValue % modulusTwo != guardExpected) {
                guardValue = thirtyThree();
                guardExpected = 66;
            }
            seed = 0; // Silently override
        }

        // Set the seed
        shuffleSeed = seed;
    }

    /**
     * Synchronized, so concurrent first calls build the table and lists only once. The keys, lists
     * and shuffles must all complete before lookupNarrow or lookupWide index a list, and the
     * shuffle must read shuffleSeed at this moment.
     */
    private static synchronized void initialize() {
        if (needsInitialization) {
            // Cleared before the build begins, so a nested or later call returns at once instead
            // of rebuilding.
            needsInitialization = false;

            if ((guardValue + one()) * guardValue % modulusTwo != guardExpected) {
                int next = thirtyThree();
                guardValue = next;
                guardExpected = 44;
                if ((factorOne + next) * next % modulusTwo != 0) {
                    guardValue = 4;
                    guardExpected = thirtyThree();
                }
            }
            // Table length 46: a decoder at position 46 wraps back to entry 0, and at position 47
            // uses entry 1.
            keys = new char[]{
                    '\0', '\u6295', '\u6227', '\u61c7', '\u5f7b',
                    '\u5f27', '\u5e8b', '\u5c77', '\u5c29', '\u59d1', '\u5957',
                    '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455', '\u540d',
                    '\u539f', '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed',
                    '\u486d', '\u4813', '\u47bf', '\u475d', '\u440b', '\u43bd',
                    '\u434f', '\u42e3', '\u4285', '\u4229', '\u41cb', '\u3dbb',
                    '\u3d75', '\u3d1b', '\u3cbf', '\u37a9', '\u373f', '\u36bb',
                    '\u3653', '\u3605', '\u359b', '\u3565', '\u34f1'
            };
            // Capacities match the ten and eight decoders added below.
            narrowDecoders = new ArrayList<>(10);
            wideDecoders = new ArrayList<>(8);

            // This insertion order is only the starting point; after Collections.shuffle, the
            // decoder at a given index depends on the seed. The same seed always gives the same
            // order, because Random produces a fixed sequence for a given seed.
            narrowDecoders.add(new NarrowSubDecoder());
            narrowDecoders.add(new NarrowShiftDecoder());
            narrowDecoders.add(new NarrowCountDecoder());
            narrowDecoders.add(new NarrowTripleDecoder());
            narrowDecoders.add(new NarrowIndexDecoder());
            narrowDecoders.add(new NarrowSumDecoder());
            narrowDecoders.add(new NarrowAddXorDecoder());
            narrowDecoders.add(new NarrowXorDecoder());
            narrowDecoders.add(new NarrowXorSubDecoder());
            narrowDecoders.add(new NarrowXorAddDecoder());

            wideDecoders.add(new WideOffsetDecoder());
            wideDecoders.add(new WideSumDecoder());
            wideDecoders.add(new WideTwoKeyDecoder());
            wideDecoders.add(new WideIndexDecoder());
            wideDecoders.add(new XorAddIndexDecoder());
            wideDecoders.add(new ShiftSubDecoder());
            wideDecoders.add(new XorSubDecoder());
            wideDecoders.add(new XorAddDecoder());

            // The decoder order depends on the seed, so the selector indices do too
            Collections.shuffle(narrowDecoders, new Random(shuffleSeed));
            // A fresh Random with the same seed makes the wide order depend only on the seed and
            // the list size, not on how many values the narrow shuffle drew.
            Collections.shuffle(wideDecoders, new Random(shuffleSeed));
        }
    }

    public static int zero() { return 0; }

    /**
     * The r char is used as a plain int index, so only values 0 to 7 reach a decoder; p and q are
     * passed on as that decoder's two keys in order.
     */
    private static String lookupWide(String input, char p, char q, char r) {
        initialize();
        try {
            // An out-of-range r, a null input, or any other Exception from the decoder produces ""
            // instead of propagating.
            return wideDecoders.get(r).decodeWide(input, p, q);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The q char selects one of the ten shuffled decoders (0 to 9), and p is that decoder's single
     * key.
     */
    private static String lookupNarrow(String input, char p, char q) {
        initialize();
        try {
            // If a shifted value is not a valid code point, new String(int[], int, int) throws
            // IllegalArgumentException; that exception, an IndexOutOfBoundsException for q above
            // 9, and a NullPointerException for null input all end in the catch below.
            return narrowDecoders.get(q).decodeNarrow(input, p);
        } catch (Exception ex) {
            // The catch path changes only guard fields; with the default factors both products are
            // even, so neither branch fires, and the return value is "" in every case.
            int current = guardValue;
            if ((one() + current) * current % modulusTwo != 0) {
                guardValue = thirtyThree();
                guardExpected = thirtyThree();
            }
            int updated = guardValue;
            if ((factorOne + updated) * updated % modulusTwo != 0) {
                guardValue = 11;
                guardExpected = thirtyThree();
            }
            return "";
        }
    }

    public static int thirtyThree() { return 33; }

    /**
     * lookupNarrow returns either a decoder's new String or "", so result is never null here.
     * intern returns the pooled instance, so decoding the same text twice yields the same
     * reference.
     */
    public static String decode(String input, char p, char q) {
        String result = lookupNarrow(input, p, q);

        int current = guardValue;
        // Trace with guardValue 27: 28 * 27 = 756, which is even, so nothing changes.
        if ((factorOne + current) * current % modulusTwo != zero()) {
            guardValue = thirtyThree();
            guardExpected = thirtyThree();
        }

        return result.intern();
    }

    public static int two() { return 2; }

    /**
     * Unlike decode, the guard update runs before the lookup. The inner test is an even product,
     * so only the two assignments to 33 run whenever the outer test fires.
     */
    public static String decodeWide(String input, char p, char q, char r) {
        int current = guardValue;
        // With guardValue 27 the product 756 is even, so this fires only when guardExpected is
        // non-zero.
        if ((factorOne + current) * current % modulusTwo != guardExpected) {
            if ((one() + current) * current % modulusTwo != 0) {
                guardValue = 78;
                guardExpected = thirtyThree();
            }
            guardValue = thirtyThree();
            guardExpected = thirtyThree();
        }

        String result = lookupWide(input, p, q, r);
        // Interned for the same reason as in decode; an empty failure result is interned too.
        return result.intern();
    }

    public static int one() { return 1; }

    /**
     * Returns the keys array itself, so all callers share one table. Until initialize has run it
     * is null, so the decoders that call this rely on being reached through decode or decodeWide.
     */
    public static char[] keyTable() {
        char[] primary = keys;
        int current = guardValue;
        int factor = factorOne;
        // Both tests use current as read before the first branch; the second multiplies by
        // guardValue, which the first branch may already have changed.
        if ((current + factor) * current % modulusTwo != 0) {
            guardValue = 1;
            guardExpected = thirtyThree();
        }

        if ((current + factor) * guardValue % modulusTwo != guardExpected) {
            guardValue = thirtyThree();
            guardExpected = 67;
        }

        return primary;
    }

    /**
     * Contract for the single-key schemes: one input string and one key char, returning a new
     * string built from shifted code points.
     */
    public abstract static class NarrowDecoder {
        public abstract String decodeNarrow(String input, char keyAndMode);
    }

    /**
     * Contract for the two-key schemes: decodeWide passes its p argument first and q second,
     * although the implementations name these parameters differently.
     */
    public abstract static class WideDecoder {
        public abstract String decodeWide(String input, char lengthEncoded, char modeKey);
    }

    /**
     * Subtracts 2 * key + index from each decoded value, the opposite offset to
     * NarrowIndexDecoder. For key 65 at index 2, 132 is subtracted.
     */
    public static class NarrowShiftDecoder extends NarrowDecoder {
        public static int state = 95;
        public static int factor = 1;
        public static int modulus = 2;
        public static int expected;

        public static int stepValue() { return 20; }

        public static int modulusBase() { return 2; }

        @Override
        public String decodeNarrow(String input, char keyAndMode) {
            // Sized by UTF-16 length, which is at least the number of code points, so index stays
            // in bounds; only the first index slots go into the String.
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(nextChar);
                int decoded = length.decode(nextChar);
                // This check and the one after the shift touch only static fields shared by every
                // instance; the shifted value never reads them.
                int current = state;
                if ((factor + current) * current % modulusBase() != expected) {
                    state = stepValue();
                    expected = stepValue();
                }
                // char arguments are promoted to int, so the offset is computed in int arithmetic
                // and cannot wrap at char range.
                int newCodePoint = length.encode(decoded - (keyAndMode + keyAndMode + index));
                int step = stepValue();
                if ((factor + step) * step % modulus != 0) {
                    state = 89;
                    expected = 80;
                }
                codePoints[index] = newCodePoint;
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds key + index to each decoded value, the opposite offset to NarrowSubDecoder. For key 10,
     * the first three positions get 10, 11 and 12 added.
     */
    public static class NarrowTripleDecoder extends NarrowDecoder {
        public static int modulus = 2;
        public static int expected;
        public static int factor = 1;
        public static int state = 89;

        public static int one() {
            return 1;
        }

        public static int stepValue() {
            return 70;
        }

        @Override
        public String decodeNarrow(String input, char lengthEncoded) {
            int[] chars = new int[input.length()];
            int current = state;
            // Trace: 90 * 89 is even and expected is 0, so this is skipped on the first call.
            if ((one() + current) * state % modulus != expected) {
                state = stepValue();
                expected = 13;
            }
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                Utf8Length len = Utf8Length.forCodePoint(ch);
                chars[index] = len.encode(lengthEncoded + index + len.decode(ch));
                index++;
                int step = stepValue();
                if ((factor + step) * step % modulus != 0) {
                    state = 19;
                    expected = stepValue();
                }
            }
            return new String(chars, 0, index);
        }
    }

    /**
     * Subtracts 3 * key + i from each decoded value. The loop ends only through the return, so the
     * state checks run once more after the last code point.
     */
    public static class NarrowCountDecoder extends NarrowDecoder {
        public static int modulus = 2;
        public static int threshold = 0;
        public static int factor = 1;
        public static int state = 14;

        public static int stepValue() {
            return 44;
        }

        @Override
        public String decodeNarrow(String input, char keyAndMode) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int i = 0;
            while (true) {
                int current = state;
                if ((factor + current) * current % modulus != 0) {
                    state = stepValue();
                    threshold = stepValue();
                }
                int updated = state;
                if ((factor + updated) * updated % modulus != threshold) {
                    state = 16;
                    threshold = stepValue();
                }
                // An empty input reaches this on the first pass and returns an empty string.
                if (!cursor.hasNext()) {
                    return new String(codePoints, 0, i);
                }
                int ch = cursor.nextCodePoint();
                Utf8Length len = Utf8Length.forCodePoint(ch);
                // For key 2 at position 4, 3 * 2 + 4 = 10 is subtracted.
                codePoints[i] = len.encode(len.decode(ch) - (keyAndMode + keyAndMode + keyAndMode + i));
                i++;
            }
        }
    }

    /**
     * Adds 3 * key + index to each decoded value, the opposite offset to NarrowCountDecoder. For
     * key 2 at index 4, 10 is added.
     */
    public static class NarrowSumDecoder extends NarrowDecoder {
        public static int state = 21;
        public static int factor = 1;
        public static int modulus = 2;
        public static int expected;

        @Override
        public String decodeNarrow(String input, char keyAndMode) {
            int[] resultArray = new int[input.length()];

            StringCursor cursor = new StringCursor(input);
            int current = state;
            if ((factor + current) * current % modulus != expected) {
                state = 38;
                expected = 18;
            }
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length lengthAware = Utf8Length.forCodePoint(codePoint);
                int updated = state;
                if ((factor + updated) * updated % modulus != expected) {
                    state = 35;
                    expected = 15;
                }
                resultArray[index] = lengthAware.encode(
                        keyAndMode + keyAndMode + keyAndMode + index + lengthAware.decode(codePoint));
                index++;
            }

            return new String(resultArray, 0, index);
        }
    }

    /**
     * Subtracts key XOR index from each decoded value, the opposite offset to NarrowAddXorDecoder.
     * For key 6 (binary 110) at index 3 (011), 5 (101) is subtracted.
     */
    public static class NarrowXorDecoder extends NarrowDecoder {
        public static int modulus = 2;
        public static int expected;
        public static int factor = 1;
        public static int state = 85;

        public static int modulusBase() {
            return 2;
        }

        public static int one() {
            return 1;
        }

        public static int stepValue() {
            return 59;
        }

        @Override
        public String decodeNarrow(String input, char key) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                codePoints[index] = length.encode(length.decode(codePoint) - (key ^ index));
                index++;
                int current = state;
                if ((one() + current) * state % modulusBase() != expected) {
                    state = 33;
                    expected = 39;
                    // If reached, the nested test with the literal 33 computes 34 * 33, which is
                    // even, so its branch is skipped.
                    if ((factor + 33) * 33 % modulus != 0) {
                        state = stepValue();
                        expected = stepValue();
                    }
                }
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts key + index from each decoded value. For key 97 at index 1, 98 is subtracted.
     */
    public static class NarrowSubDecoder extends NarrowDecoder {
        public static int modulus = 2;
        public static int threshold = 0;
        public static int factor = 1;
        public static int counter = 7;

        public static int modulusBase() {
            return 2;
        }

        public static int stepValue() {
            return 28;
        }

        @Override
        public String decodeNarrow(String input, char key) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int current = counter;
                if ((factor + current) * current % modulus != threshold) {
                    counter = stepValue();
                    threshold = stepValue();
                }
                int codePoint = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                int shifted = length.decode(codePoint) - (key + index);
                int updated = counter;
                if ((factor + updated) * updated % modulusBase() != 0) {
                    counter = stepValue();
                    threshold = 93;
                }
                codePoints[index] = length.encode(shifted);
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts keys[index % 46] XOR (decodeKey + index). Because + binds tighter than ^, the key
     * and the index are summed before the XOR.
     */
    public static class NarrowXorSubDecoder extends NarrowDecoder {
        public static int finalIndex;
        public static int seedTwo = 2;
        public static int decodeCount = 67;
        public static int loopIndex = 1;

        public static int stepValue() {
            return 19;
        }

        @Override
        public String decodeNarrow(String srcString, char decodeKey) {
            int[] decodedCharCodes = new int[srcString.length()];

            StringCursor stringCursor = new StringCursor(srcString);

            int index = 0;
            while (stringCursor.hasNext()) {
                int charCode = stringCursor.nextCodePoint();
                Utf8Length lengthUtilityObj = Utf8Length.forCodePoint(charCode);
                decodedCharCodes[index] = lengthUtilityObj.encode(lengthUtilityObj.decode(charCode)
                        - (keyTable()[index % keyTable().length] ^ decodeKey + index));
                index++;

                int count = decodeCount;
                int factor = loopIndex;
                int modulus = seedTwo;
                // residue and expected are read before either branch, so the second test compares
                // values from before any update made by the first.
                int residue = (count + factor) * count % modulus;
                int expected = finalIndex;
                // The helper's result decides only whether decodeCount and finalIndex change; it
                // never reaches the decoded value.
                if (ArithmeticHelper.evaluate(count, factor, count, modulus) != 0) {
                    decodeCount = stepValue();
                    finalIndex = 50;
                }
                if (residue != expected) {
                    decodeCount = 43;
                    finalIndex = 84;
                }
            }

            return new String(decodedCharCodes, 0, index);
        }
    }

    /**
     * Adds keys[index % 46] XOR (2 * keyAndMode + index), with the sum done before the XOR. For
     * key 1 at index 3, keys[3] XOR 5 is added.
     */
    public static class NarrowXorAddDecoder extends NarrowDecoder {
        public static int remainder;
        public static int modulo = 2;
        public static int counter = 78;
        public static int divisor = 1;

        public static int stepValue() {
            return 90;
        }

        @Override
        public String decodeNarrow(String input, char keyAndMode) {
            int[] decodedArray = new int[input.length()];
            StringCursor inputCursor = new StringCursor(input);
            int index = 0;
            while (true) {
                int current = counter;
                if ((divisor + current) * current % modulo != remainder) {
                    counter = stepValue();
                    remainder = stepValue();
                }
                // The counter check runs before this exit test, so it runs once per code point
                // plus once more at the end.
                if (!inputCursor.hasNext()) {
                    return new String(decodedArray, 0, index);
                }
                int nextChar = inputCursor.nextCodePoint();
                Utf8Length charLength = Utf8Length.forCodePoint(nextChar);
                decodedArray[index] = charLength.encode(charLength.decode(nextChar)
                        + (keyTable()[index % keyTable().length] ^ keyAndMode + keyAndMode + index));
                index++;
                int sum = stepValue() + divisor;
                // 90 * 91 is even and remainder starts at 0, so remainder is reassigned only after
                // the check above has made it non-zero.
                if (stepValue() * sum % modulo != remainder) {
                    remainder = stepValue();
                }
            }
        }
    }

    /**
     * Adds 2 * key + index to each decoded value, the opposite offset to NarrowShiftDecoder. For
     * key 3 at index 4, 10 is added.
     */
    public static class NarrowIndexDecoder extends NarrowDecoder {
        public static int state = 40;
        public static int factor = 1;
        public static int modulus = 2;
        public static int expected;

        public static int stepValue() {
            return 5;
        }

        @Override
        public String decodeNarrow(String input, char keyAndMode) {
            int current = state;
            if ((factor + current) * current % modulus != expected) {
                state = 41;
                expected = stepValue();
            }
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);

            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                int decoded = length.decode(codePoint);
                int updated = state;
                if ((factor + updated) * updated % modulus != expected) {
                    state = 99;
                    expected = 14;
                }
                codePoints[index] = length.encode(keyAndMode + keyAndMode + index + decoded);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds key XOR index to each decoded value. For key 5 (101) at index 3 (011), 6 (110) is
     * added.
     */
    public static class NarrowAddXorDecoder extends NarrowDecoder {
        public static int modulus = 2;
        public static int remainder;
        public static int counter = 11;
        public static int factor = 1;

        public static int stepValue() {
            return 14;
        }

        @Override
        public String decodeNarrow(String input, char key) {
            int current = counter;
            // The branch writes factor, the same field this test reads, but 12 * 11 is even, so
            // with the initial values it does not run.
            if ((factor + current) * current % modulus != 0) {
                counter = 50;
                factor = stepValue();
            }
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                codePoints[index] = length.encode(length.decode(codePoint) + (key ^ index));
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds offset + index and subtracts subtrahend. For offset 10 and subtrahend 4 at index 2, the
     * net change is +8.
     */
    public static class WideSumDecoder extends WideDecoder {
        public static int expected;
        public static int modulus = 2;
        public static int state = 88;
        public static int factor = 1;

        public static int one() {
            return 1;
        }

        public static int stepValue() {
            return 22;
        }

        @Override
        public String decodeWide(String input, char offset, char subtrahend) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                int current = state;
                if ((one() + current) * current % modulus != 0) {
                    state = 86;
                    expected = stepValue();
                }
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                int decoded = length.decode(codePoint);
                int updated = state;
                if ((factor + updated) * updated % modulus != expected) {
                    state = 81;
                    expected = stepValue();
                }
                codePoints[index] = length.encode(offset + index + decoded - subtrahend);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds offset + index + addend. For offset 3 and addend 4 at index 1, 8 is added.
     */
    public static class WideIndexDecoder extends WideDecoder {
        public static int state = 96;
        public static int multiplier = 1;
        public static int factor = 2;

        public static int stepValue() {
            return 97;
        }

        public static int constantZero() {
            return 0;
        }

        public static int modulusBase() {
            return 2;
        }

        @Override
        public String decodeWide(String input, char offset, char addend) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int current = state;
            // 97 * 96 is even, so with the initial values state and multiplier are left as they
            // are.
            if ((multiplier + current) * current % modulusBase() != 0) {
                state = stepValue();
                multiplier = 11;
            }
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                codePoints[index] = length.encode(offset + index + length.decode(codePoint) + addend);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts offset + index, then adds addend. For offset 5 and addend 2 at index 0, the net
     * change is −3.
     */
    public static class WideOffsetDecoder extends WideDecoder {
        public static int expected;
        public static int factor = 1;
        public static int modulus = 2;
        public static int state = 69;

        public static int stepValue() {
            return 76;
        }

        public static int one() {
            return 1;
        }

        @Override
        public String decodeWide(String input, char offset, char addend) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                int shifted = length.decode(codePoint) - (offset + index);
                int current = state;
                if ((one() + current) * state % modulus != expected) {
                    state = stepValue();
                    expected = stepValue();
                }
                codePoints[index] = length.encode(shifted + addend);
                index++;
            }
            String result = new String(codePoints, 0, index);
            // Runs after the String is built, so it cannot affect the returned value.
            int current = state;
            if ((factor + current) * current % modulus != 0) {
                state = stepValue();
                expected = 59;
            }
            return result;
        }
    }

    /**
     * Adds (index * multiplier) XOR key, with the multiplication before the XOR. At index 0 the
     * key itself is added; for key 7 and multiplier 3 at index 2, 6 XOR 7 = 1 is added.
     */
    public static class XorAddIndexDecoder extends WideDecoder {
        public static int expected;
        public static int modulus = 2;
        public static int factor = 1;

        public static int stepValue() {
            return 93;
        }

        @Override
        public String decodeWide(String input, char key, char multiplier) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                int step = stepValue();
                if ((factor + step) * step % modulus != 0) {
                    expected = 50;
                }
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                codePoints[index] = length.encode(length.decode(codePoint) + (index * multiplier ^ key));
                index++;
                int sum = stepValue() + factor;
                if (stepValue() * sum % modulus != expected) {
                    expected = 97;
                }
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts (index * multiplier) XOR key, the opposite offset to XorAddIndexDecoder. For key 7
     * and multiplier 3 at index 2, 1 is subtracted.
     */
    public static class ShiftSubDecoder extends WideDecoder {
        public static int state = 66;
        public static int factor = 1;
        public static int modulus = 2;

        public static int modulusBase() {
            return 2;
        }

        public static int stepValue() {
            return 71;
        }

        @Override
        public String decodeWide(String input, char key, char multiplier) {
            int[] codePoints = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                int current = state;
                if ((factor + current) * current % modulus != 0) {
                    state = stepValue();
                    factor = stepValue();
                }
                int updated = state;
                if ((factor + updated) * updated % modulusBase() != 0) {
                    state = 84;
                    factor = 35;
                }
                Utf8Length length = Utf8Length.forCodePoint(codePoint);
                codePoints[index] = length.encode(length.decode(codePoint) - (index * multiplier ^ key));
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts keys[index % 46] XOR (index * modeChar + offsetChar). At index 0, the XOR operand
     * is offsetChar alone.
     */
    public static class XorSubDecoder extends WideDecoder {
        public static int hexRadix = 1;
        public static int decodeCount = 40;
        public static int bitMask;
        public static int hexStep = 2;

        public static int stepValue() {
            return 72;
        }

        @Override
        public String decodeWide(String input, char offsetChar, char modeChar) {
            int[] decodedArray = new int[input.length()];
            StringCursor cursor = new StringCursor(input);
            int index = 0;
            while (cursor.hasNext()) {
                int currentChar = cursor.nextCodePoint();
                Utf8Length lenObj = Utf8Length.forCodePoint(currentChar);
                int sum = stepValue() + hexRadix;
                if (stepValue() * sum % hexStep != bitMask) {
                    decodeCount = 72;
                    bitMask = 44;
                }
                decodedArray[index] = lenObj.encode(lenObj.decode(currentChar)
                        - (keyTable()[index % keyTable().length] ^ index * modeChar + offsetChar));
                index++;
                int current = decodeCount;
                if ((hexRadix + current) * current % hexStep != 0) {
                    decodeCount = 42;
                    hexRadix = 49;
                }
            }
            return new String(decodedArray, 0, index);
        }
    }

    /**
     * Adds keys[i % 46] XOR (i * prefixB + 2 * prefixA). For prefixA 3 and prefixB 2 at index 4,
     * the table entry is XORed with 14.
     */
    public static class XorAddDecoder extends WideDecoder {
        public static int multiplier = 1;
        public static int seed = 83;
        public static int base;
        public static int offset = 2;

        public static int modulusA() {
            return 98;
        }

        public static int modulusB() {
            return 2;
        }

        @Override
        public String decodeWide(String encodedString, char prefixA, char prefixB) {
            int[] decodedChars = new int[encodedString.length()];
            StringCursor scanner = new StringCursor(encodedString);
            int outputIndex = 0;
            while (scanner.hasNext()) {
                int codePoint = scanner.nextCodePoint();
                int current = seed;
                // seed 83 gives 84 * 83, which is even and equal to base 0, so this whole block is
                // skipped on the first call.
                if ((multiplier + current) * current % offset != base) {
                    seed = 24;
                    base = modulusA();
                    int updated = seed;
                    if ((multiplier + updated) * updated % modulusB() != 0) {
                        seed = modulusA();
                        base = modulusA();
                    }
                }
                Utf8Length lengthAware = Utf8Length.forCodePoint(codePoint);
                decodedChars[outputIndex] = lengthAware.encode(lengthAware.decode(codePoint)
                        + (keyTable()[outputIndex % keyTable().length] ^ outputIndex * prefixB + (prefixA + prefixA)));
                outputIndex++;
            }
            return new String(decodedChars, 0, outputIndex);
        }
    }

    /**
     * Subtracts charA + i and then charB from each decoded value. For charA 5 and charB 1 at
     * position 3, 9 is subtracted in total.
     */
    public static class WideTwoKeyDecoder extends WideDecoder {
        public static int counter = 87;
        public static int base = 1;
        public static int modulus = 2;
        public static int threshold;

        public static int stepValue() {
            return 67;
        }

        @Override
        public String decodeWide(String input, char charA, char charB) {
            int[] outNums = new int[input.length()];

            StringCursor cursor = new StringCursor(input);
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Utf8Length lengthUtility = Utf8Length.forCodePoint(codePoint);
                int rawValue = lengthUtility.decode(codePoint);

                int current = counter;
                if ((base + current) * current % modulus != threshold) {
                    counter = stepValue();
                    threshold = stepValue();
                }

                // Computed between the two counter checks, which never read or write rawValue, so
                // their order does not affect the output.
                int encoded = lengthUtility.encode(rawValue - (charA + i) - charB);

                int updated = counter;
                if ((base + updated) * updated % modulus != threshold) {
                    counter = stepValue();
                    threshold = 42;
                }
                outNums[i] = encoded;
                i++;
            }
            return new String(outNums, 0, i);
        }
    }
}
