/*
 * Turns encoded text back into readable strings, using one of ten per-character strategies
 * (three-argument decode) or one of eight strategies that also take a factor (four-argument
 * decode). The strategy is picked by index from lists that initialize builds lazily and shuffles
 * once with a fixed-seed Random. Each strategy walks the code points of the input. For each one it
 * applies a CipherMixer transform, shifts the result by an amount built from the offset, the
 * position and sometimes the factor or the shared 46-entry key table, then passes it through that
 * mixer's inverse. A bad index or a failing strategy yields an empty string, and every result is
 * interned. setShuffleSeed changes the index-to-strategy mapping only if it runs before initialize
 * does.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ArithmeticHelper;

/**
 * All state is static and shared by every caller. Each nested strategy class declares its own
 * guard fields and guardReset, which shadow the outer ones inside its body. getKeyTable has no
 * nested copy, so calls to it always reach the outer table.
 */
public class CharDecoder {
    /**
     * With the starting values the guard expression works out to (1 + 77) * 77 = 6006, and 6006 %
     * 2 = 0, which equals the default 0 of guardExpected.
     */
    public static int guardModulus = 2;

    public static int guardIncrement = 1;

    public static int guardSeed = 77;

    public static int guardExpected;

    /**
     * Stays null until initialize runs. After that it holds 46 chars that the key-based strategies
     * read as keyTable[index % 46], so position 46 wraps back to entry 0 and position 50 uses
     * entry 4.
     */
    private static char[] keyTable;

    /**
     * Holds ten CharDecodeStrategy instances in shuffled order. The decoderIndex given to the
     * three-argument decode is a position in this list, not a fixed algorithm.
     */
    private static List<CharDecodeStrategy> charDecoders;

    /**
     * Holds eight DecodeStrategy instances, shuffled the same way; the four-argument decode picks
     * from here.
     */
    private static List<DecodeStrategy> stringDecoders;

    /**
     * True means the tables are not built yet: initialize runs its body only while this is true
     * and clears it first. Because the field is public, setting it back to true makes the next
     * decode rebuild both lists and reshuffle them with the current shuffleSeed.
     */
    public static boolean initialized = true;

    /**
     * Seeds the Random given to Collections.shuffle, so the same seed always yields the same
     * order. A given decoderIndex therefore selects the same strategy only while this value at
     * initialization is unchanged.
     */
    private static int shuffleSeed = 3;

    // The guard checks below only shuffle the guard counters; they do not affect decoding.
    static {
        // The starting values give 6006 % 2 = 0 against guardZero's 0, so this branch is skipped
        // at class load.
        if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardZero()) {
            guardSeed = 49;
            guardExpected = guardReset();
        }
        if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
            guardSeed = 11;
            guardExpected = 90;
        }
    }

    /**
     * Contract for the ten per-character strategies: take the encoded text and a char offset,
     * return the decoded string. A strategy may throw, because decodeWithCharDecoder turns any
     * exception into an empty result.
     */
    public static abstract class CharDecodeStrategy {
        public abstract String decode(String text, char offset);
    }

    /**
     * Public entry for the eight factor-based strategies. A decoderIndex of 8 or more yields an
     * empty string. The result is interned, so equal decoded strings share one instance and can be
     * compared with ==.
     */
    public static String decode(String text, char offset, char factor, char decoderIndex) {
        // With the starting values, (85 + 1) * 85 = 7310 and 7310 % 2 = 0, which equals the
        // default guardExpected, so this branch does not run.
        if ((guardReset() + guardOne()) * guardReset() % guardModulusValue() != guardExpected) {
            guardSeed = guardReset();
            guardExpected = 25;
        }
        return decodeWithStringDecoder(text, offset, factor, decoderIndex).intern();
    }

    /**
     * Returns the shared array itself rather than a copy, so writing into it changes what the
     * key-based strategies use. Before initialize has run, it returns null.
     */
    public static char[] getKeyTable() {
        int seed = guardSeed;
        int increment = guardIncrement;
        int modulus = guardModulus;
        // With the starting values, check is (77 + 1) * 77 % 2 = 0, so the second guard branch is
        // skipped.
        int check = (seed + increment) * seed % modulus;
        if (ArithmeticHelper.evaluate(seed, increment, seed, modulus) != guardExpected) {
            guardSeed = 52;
            guardExpected = 27;
        }
        if (check != 0) {
            guardSeed = guardReset();
            guardExpected = guardReset();
        }
        return keyTable;
    }

    /**
     * Public entry for the ten per-character strategies. Any decoderIndex from 10 up yields an
     * empty string, which is interned like every other result.
     */
    public static String decode(String text, char offset, char decoderIndex) {
        if ((guardSeed + guardIncrement) * guardSeed % guardModulus != 0) {
            if ((guardIncrement + guardSeed) * guardSeed % guardModulusValue() != 0) {
                guardSeed = guardReset();
                guardExpected = guardReset();
            }
            guardSeed = guardReset();
            guardExpected = 41;
        }
        return decodeWithCharDecoder(text, offset, decoderIndex).intern();
    }

    /**
     * Order matters: initialize must run before the list lookup, because charDecoders is null
     * until then. The first try turns an out-of-range index into an empty string. The second does
     * the same for any exception a strategy throws, for example when new String rejects an int
     * that is not a valid code point.
     */
    private static String decodeWithCharDecoder(String text, char offset, char decoderIndex) {
        initialize();
        CharDecodeStrategy decoder;
        try {
            // decoderIndex is a char widened to int, so it is never negative. With ten entries
            // only 0 through 9 succeed; index 12, for instance, throws IndexOutOfBoundsException
            // and returns empty.
            decoder = charDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        int reset = guardReset();
        if ((guardIncrement + reset) * reset % guardModulus != 0) {
            guardSeed = 32;
            guardExpected = 33;
        }
        try {
            return decoder.decode(text, offset);
        } catch (Exception e) {
        }
        return "";
    }

    // Builds the key table and both decoder lists once, shuffled by the configured seed.
    private static synchronized void initialize() {
        // The check and the clear both happen under the class lock. When several threads make
        // their first decode at once, only one builds the tables and the others find initialized
        // already false.
        if (initialized) {
            initialized = false;
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = guardReset();
                guardExpected = guardReset();
            }
            // Each run of this body creates a fresh array, replacing any array a caller got
            // earlier from getKeyTable.
            keyTable = new char[]{
                    0x0000,
                    0x6295,
                    0x6227,
                    0x61c7,
                    0x5f7b,
                    0x5f27,
                    0x5e8b,
                    0x5c77,
                    0x5c29,
                    0x59d1,
                    0x5957,
                    0x58f1,
                    0x58a3,
                    0x582d,
                    0x54b3,
                    0x5455,
                    0x540d,
                    0x539f,
                    0x5347,
                    0x4ed7,
                    0x4e91,
                    0x4b43,
                    0x4aed,
                    0x486d,
                    0x4813,
                    0x47bf,
                    0x475d,
                    0x440b,
                    0x43bd,
                    0x434f,
                    0x42e3,
                    0x4285,
                    0x4229,
                    0x41cb,
                    0x3dbb,
                    0x3d75,
                    0x3d1b,
                    0x3cbf,
                    0x37a9,
                    0x373f,
                    0x36bb,
                    0x3653,
                    0x3605,
                    0x359b,
                    0x3565,
                    0x34f1
            };
            // Insertion order fixes the unshuffled positions, and the shuffle below then reorders
            // them. Adding, removing or reordering any add call therefore changes which strategy
            // every existing decoderIndex selects.
            charDecoders = new ArrayList<>(10);
            stringDecoders = new ArrayList<>(8);
            charDecoders.add(new CharMixDecoder());
            charDecoders.add(new CharDoubleSubtractDecoder());
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardExpected = guardReset();
            }
            charDecoders.add(new CharDoubleXorDecoder());
            charDecoders.add(new CharOffsetDecoder());
            charDecoders.add(new CharSumDecoder());
            charDecoders.add(new CharXorOffsetDecoder());
            charDecoders.add(new CharAddXorDecoder());
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardExpected = guardReset();
            }
            charDecoders.add(new CharSubtractDecoder());
            charDecoders.add(new CharXorDecoder());
            charDecoders.add(new CharShiftDecoder());
            stringDecoders.add(new SubtractAddDecoder());
            stringDecoders.add(new XorOffsetDecoder());
            stringDecoders.add(new OffsetSubtractDecoder());
            stringDecoders.add(new ChainedDecoder());
            stringDecoders.add(new AddXorDecoder());
            stringDecoders.add(new MultiplyXorDecoder());
            stringDecoders.add(new SubtractDecoder());
            stringDecoders.add(new ShiftXorDecoder());
            // Each list gets its own Random built from the same seed, so each order is repeatable
            // for a given seed and does not depend on how the other list was shuffled.
            Collections.shuffle(charDecoders, new Random(shuffleSeed));
            Collections.shuffle(stringDecoders, new Random(shuffleSeed));
        }
    }

    /**
     * Takes effect only if called before initialize has run, since the lists are shuffled once.
     * Values above 128 or below 0 become 0, so 129 and -1 both give seed 0, while 128 is kept.
     */
    public static void setShuffleSeed(int seed) {
        if (seed > 128 || seed < 0) {
            seed = 0;
        }
        shuffleSeed = seed;
        // With the starting values this is again 6006 % 2 = 0, so the block is skipped and only
        // shuffleSeed changes.
        if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardZero()) {
            int reset = guardReset();
            guardSeed = reset;
            guardIncrement = 39;
            if ((reset + 39) * reset % guardModulus != guardZero()) {
                guardSeed = guardReset();
                guardIncrement = guardReset();
            }
        }
    }

    /**
     * Follows the same flow as decodeWithCharDecoder, but over the eight stringDecoders, so only
     * decoderIndex 0 through 7 succeed. The factor is handed unchanged to the chosen strategy.
     */
    private static String decodeWithStringDecoder(String text, char offset, char factor, char decoderIndex) {
        initialize();
        DecodeStrategy decoder;
        try {
            decoder = stringDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        if ((guardIncrement + guardSeed) * guardSeed % guardModulusValue() != 0) {
            guardSeed = 54;
            guardExpected = 85;
        }
        // A strategy exception, such as an invalid code point rejected by new String, becomes an
        // empty string instead of propagating to the caller.
        try {
            return decoder.decode(text, offset, factor);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Constant helpers for the guard expressions. guardReset's 85 gives (85 + 1) * 85 = 7310, an
     * even number as every product of two consecutive integers is.
     */
    public static int guardZero() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardReset() {
        return 85;
    }

    public static int guardModulusValue() {
        return 2;
    }

    /**
     * Subtracts twice the offset plus the position from each transformed code point: with offset
     * 3, index 4 loses 3 + 3 + 4 = 10 before the mixer's inverse.
     */
    public static class CharDoubleSubtractDecoder extends CharDecodeStrategy {
        public static int guardExpected;
        public static int guardSeed = 60;
        public static int guardModulus = 2;
        public static int guardIncrement = 1;

        public static int guardReset() {
            return 60;
        }

        @Override
        public String decode(String text, char offset) {
            // guardReset here is this class's own and returns 60. 60 * 61 = 3660 is even, so with
            // guardModulus 2 the branch is skipped.
            int sum = guardReset() + guardIncrement;
            if (guardReset() * sum % guardModulus != guardExpected) {
                guardSeed = 96;
                guardExpected = guardReset();
            }
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardIncrement = guardReset();
            }

            // The array is sized to text.length(), and index counts the items the iterator
            // actually yields, so new String uses only the first index entries. The same index
            // drives the position-dependent shift, starting at 0.
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                // A mixer is chosen for each code point from that point's own value, and the
                // shifted result goes through that same mixer's inverse, so different positions
                // can use different mixers.
                CipherMixer mixer = CipherMixer.forValue(codePoint);

                // offset and index are widened to int, so the sum does not wrap at 65535: offset
                // 40000 at index 0 subtracts 80000.
                codePoints[index] = mixer.inverse(mixer.transform(codePoint) - (offset + offset + index));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts three times the offset plus the position: offset 2 at index 5 removes 2 + 2 + 2 +
     * 5 = 11.
     */
    public static class CharDoubleXorDecoder extends CharDecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardSeed = 42;

        public static int guardReset() {
            return 40;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = 13;
                guardIncrement = guardReset();
            }
            int reset = guardReset();
            if ((guardOne() + reset) * reset % guardModulus != 0) {
                guardModulus = guardReset();
            }

            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer.inverse(mixer.transform(codePoint) - (offset + offset + offset + index));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts offset plus position: with offset 7, the code point at index 3 has 10 taken from
     * its transformed value.
     */
    public static class CharMixDecoder extends CharDecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardExpected;
        public static int guardSeed = 87;
        public static int guardModulus = 2;

        public static int guardReset() {
            return 69;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                int value = mixer.transform(codePoint);
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = 20;
                    guardExpected = guardReset();
                }

                codePoints[index] = mixer.inverse(value - (offset + index));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * The only per-character strategy that adds a plain offset + index, the reverse direction of
     * CharMixDecoder: offset 7 at index 3 adds 10.
     */
    public static class CharOffsetDecoder extends CharDecodeStrategy {
        public static int guardSeed = 5;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 86;
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                int value = mixer.transform(codePoint);
                int shift = offset + index;
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = 84;
                    guardExpected = guardReset();
                }

                codePoints[index] = mixer.inverse(value + shift);
                index++;
                if ((guardIncrement + guardSeed) * guardSeed % guardModulusValue() != 0) {
                    guardSeed = 19;
                    guardExpected = 59;
                }
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts offset XOR position rather than a sum: offset 6 (binary 110) at index 3 (binary
     * 011) subtracts 5 (binary 101).
     */
    public static class CharSubtractDecoder extends CharDecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardSeed = 76;
        public static int guardExpected;
        public static int guardModulus = 2;

        public static int guardReset() {
            return 62;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer.inverse(mixer.transform(codePoint) - (offset ^ index));
                index++;
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = guardReset();
                    guardExpected = 92;
                }
            }

            String result = new String(codePoints, 0, index);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardExpected = 76;
            }
            return result;
        }
    }

    /**
     * Adds twice the offset plus the position, the reverse direction of CharDoubleSubtractDecoder:
     * offset 3 at index 4 adds 10.
     */
    public static class CharSumDecoder extends CharDecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardSeed = 58;
        public static int guardExpected;

        public static int guardReset() {
            return 62;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer.inverse(offset + offset + index + mixer.transform(codePoint));
                index++;

                // These guard values are this class's own. 62 * 63 = 3906 is even, so the first
                // branch is skipped with guardModulus 2.
                int seed = guardSeed;
                int reset = guardReset();
                int sum = guardOne() + reset;
                int product = guardReset() * sum;
                int modulus = guardModulus;
                if (product % modulus != guardExpected) {
                    guardSeed = 81;
                    guardExpected = 54;
                }
                if (ArithmeticHelper.evaluate(seed, guardIncrement, seed, modulus) != 0) {
                    guardSeed = guardReset();
                    guardIncrement = guardReset();
                }
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds three times the offset plus the position, the reverse direction of
     * CharDoubleXorDecoder: offset 2 at index 5 adds 11.
     */
    public static class CharXorOffsetDecoder extends CharDecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardSeed = 4;
        public static int guardExpected;
        public static int guardModulus = 2;

        public static int guardReset() {
            return 92;
        }

        public static int guardZero() {
            return 0;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = guardReset();
                    guardExpected = guardReset();
                }

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer.inverse(offset + offset + offset + index + mixer.transform(codePoint));
                index++;
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardZero()) {
                    guardSeed = 22;
                    guardIncrement = guardReset();
                }
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds offset XOR position, the reverse direction of CharSubtractDecoder: offset 6 at index 3
     * adds 5.
     */
    public static class CharAddXorDecoder extends CharDecodeStrategy {
        public static int guardModulus = 2;
        public static int guardExpected;
        public static int guardIncrement = 1;
        public static int guardSeed = 47;

        public static int guardReset() {
            return 31;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = 36;
                guardExpected = 82;
            }

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer.inverse(mixer.transform(codePoint) + (offset ^ index));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts a key-table entry XORed with offset + index. Because + binds tighter than ^, key ^
     * offset + index means key ^ (offset + index).
     */
    public static class CharXorDecoder extends CharDecodeStrategy {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardSeed = 87;
        public static int guardIncrement = 1;

        public static int guardZero() {
            return 0;
        }

        public static int guardReset() {
            return 18;
        }

        @Override
        public String decode(String text, char offset) {
            int length = text.length();
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = 37;
                guardExpected = guardReset();
            }
            int[] codePoints = new int[length];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                int value = mixer.transform(codePoint);
                // getKeyTable is the outer method, so this reads the shared table and also runs
                // the outer guard checks on every call. Position 46 wraps back to entry 0.
                char key = getKeyTable()[index % getKeyTable().length];
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardZero()) {
                    guardSeed = 79;
                    guardIncrement = guardReset();
                }

                // For offset 1 at index 2, the amount subtracted is keyTable[2] ^ 3.
                codePoints[index] = mixer.inverse(value - (key ^ offset + index));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds a key entry XORed with 2 * offset + index: offset 4 at index 1 adds keys[1] ^ 9.
     */
    public static class CharShiftDecoder extends CharDecodeStrategy {
        public static int guardSeed = 40;
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardIncrement = 1;

        public static int guardReset() {
            return 67;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decode(String text, char offset) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardOne() + guardSeed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = guardReset();
                guardExpected = guardReset();
            }

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                int value = mixer.transform(codePoint);
                // Both the array taken here and the length used for the modulus come from the
                // outer getKeyTable. They agree because initialize sets the table only while its
                // body runs.
                char[] keys = getKeyTable();
                int sum = guardReset() + guardIncrement;
                if (guardReset() * sum % guardModulus != guardExpected) {
                    guardSeed = guardReset();
                    guardExpected = 45;
                }

                codePoints[index] = mixer.inverse(
                        value
                                + (keys[index % getKeyTable().length] ^ offset + offset + index)
                );
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Contract for the eight factor-based strategies: the same as CharDecodeStrategy plus a factor
     * char that each one mixes into the shift. decodeWithStringDecoder turns any exception into an
     * empty string.
     */
    public static abstract class DecodeStrategy {
        public abstract String decode(String text, char offset, char factor);
    }

    /**
     * Computes offset + index + value - factor, so it adds offset plus position and subtracts the
     * factor: offset 5 and factor 2 at index 1 add 4.
     */
    public static class XorOffsetDecoder extends DecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardSeed = 55;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 84;
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public String decode(String text, char offset, char factor) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                if ((guardIncrement + guardSeed) * guardSeed % guardModulusValue() != guardExpected) {
                    guardSeed = 4;
                    guardExpected = guardReset();
                }
                int value = mixer.transform(codePoint);
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = 65;
                    guardExpected = guardReset();
                }

                codePoints[index] = mixer.inverse(offset + index + value - factor);
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts offset plus position, then adds the factor: offset 5 and factor 2 at index 1
     * change the value by -4.
     */
    public static class SubtractAddDecoder extends DecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardSeed = 73;
        public static int guardExpected;
        public static int guardModulus = 2;

        public static int guardReset() {
            return 70;
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public String decode(String text, char offset, char factor) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulusValue() != guardExpected) {
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                    guardSeed = guardReset();
                    guardExpected = guardReset();
                }
                guardSeed = guardReset();
                guardExpected = 85;
            }

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer.inverse(mixer.transform(codePoint) - (offset + index) + factor);
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts offset, position and factor together: offset 5 and factor 2 at index 1 remove 8.
     * Its guards compare against literal values because this class has no guardReset.
     */
    public static class OffsetSubtractDecoder extends DecodeStrategy {
        public static int guardModulus = 2;
        public static int guardExpected;
        public static int guardIncrement = 1;
        public static int guardSeed = 68;

        @Override
        public String decode(String text, char offset, char factor) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = 57;
                    guardExpected = 16;
                }

                codePoints[index] =
                        mixer.inverse(
                                mixer.transform(codePoint) - (offset + index) - factor
                        );
                index++;
            }

            String result = new String(codePoints, 0, index);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = 5;
                guardExpected = 67;
            }
            return result;
        }
    }

    /**
     * Adds a key entry XORed with index * factor + 2 * offset. Because * and + bind tighter than
     * ^, offset 3 and factor 4 at index 2 add keys[2] ^ 14.
     */
    public static class ShiftXorDecoder extends DecodeStrategy {
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;
        public static int guardSeed = 6;

        public static int guardReset() {
            return 6;
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public String decode(String text, char offset, char factor) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardIncrement = guardReset();
            }

            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                int value = mixer.transform(codePoint);
                char[] keys = getKeyTable();
                // keyIndex wraps at the 46-entry table length, so index 47 reads entry 1.
                int keyIndex = index % getKeyTable().length;
                if ((guardIncrement + guardSeed) * guardSeed % guardModulusValue() != guardExpected) {
                    guardSeed = guardReset();
                    guardExpected = 87;
                }

                codePoints[index] =
                        mixer.inverse(
                                value
                                        + (keys[keyIndex]
                                        ^ index * factor + (offset + offset))
                        );
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts a key entry XORed with index * factor + offset: offset 3 and factor 4 at index 2
     * remove keyTable[2] ^ 11.
     */
    public static class SubtractDecoder extends DecodeStrategy {
        public static int guardSeed = 80;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 23;
        }

        @Override
        public String decode(String text, char offset, char factor) {
            // With the starting values, (80 + 1) * 80 = 6480 is even and matches the default
            // guardExpected of 0, so this block is skipped.
            if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
                if (ArithmeticHelper.evaluate(guardSeed, guardIncrement, guardSeed, guardModulus) != 0) {
                    guardSeed = guardReset();
                    guardExpected = 51;
                }
                guardSeed = 37;
                guardExpected = 16;
            }
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer
                        .inverse(mixer.transform(codePoint)
                                - (getKeyTable()[index % getKeyTable().length] ^ index * factor + offset));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Subtracts (index * factor) XOR offset. Multiplication binds tighter than ^, so offset 5 and
     * factor 3 at index 2 remove 6 ^ 5 = 3.
     */
    public static class MultiplyXorDecoder extends DecodeStrategy {
        public static int guardModulus = 2;
        public static int guardExpected;
        public static int guardIncrement = 1;
        public static int guardSeed = 21;

        public static int guardReset() {
            return 89;
        }

        @Override
        public String decode(String text, char offset, char factor) {
            int length = text.length();
            // (1 + 21) * 21 = 462 is even, so neither guard branch runs with the starting values.
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardExpected = guardReset();
            }
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = 43;
                guardExpected = guardReset();
            }
            int[] codePoints = new int[length];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] = mixer
                        .inverse(mixer.transform(codePoint) - (index * factor ^ offset));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds offset, position and factor, the reverse direction of OffsetSubtractDecoder: offset 5
     * and factor 2 at index 1 add 8.
     */
    public static class ChainedDecoder extends DecodeStrategy {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardSeed = 76;
        public static int guardIncrement = 1;

        public static int guardOne() {
            return 1;
        }

        public static int guardReset() {
            return 53;
        }

        @Override
        public String decode(
                String text, char offset, char factor) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                // guardOne and guardReset here are this class's own. (1 + 76) * 76 = 5852 is even,
                // so the branch is skipped with guardModulus 2.
                if ((guardOne() + guardSeed) * guardSeed % guardModulus != 0) {
                    guardSeed = 14;
                    guardExpected = guardReset();
                }

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                codePoints[index] =
                        mixer.inverse(
                                offset + index + mixer.transform(codePoint) + factor
                        );
                index++;
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = guardReset();
                    guardExpected = guardReset();
                }
            }

            return new String(codePoints, 0, index);
        }
    }

    /**
     * Adds (index * factor) XOR offset, the reverse direction of MultiplyXorDecoder: offset 5 and
     * factor 3 at index 2 add 3.
     */
    public static class AddXorDecoder extends DecodeStrategy {
        public static int guardModulus = 2;
        public static int guardExpected;
        public static int guardIncrement = 1;
        public static int guardSeed = 47;

        public static int guardReset() {
            return 15;
        }

        @Override
        public String decode(String text, char offset, char factor) {
            int[] codePoints = new int[text.length()];
            CharIterator iterator = new CharIterator(text);
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = 12;
                guardExpected = guardReset();
            }

            int index = 0;

            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardExpected) {
                    guardSeed = guardReset();
                    guardExpected = 61;
                }

                CipherMixer mixer = CipherMixer.forValue(codePoint);

                // index and factor are ints after promotion, so the product grows with position
                // without wrapping at 65535: factor 300 at index 300 contributes 90000 before the
                // XOR.
                codePoints[index] = mixer
                        .inverse(mixer.transform(codePoint) + (index * factor ^ offset));
                index++;
            }

            return new String(codePoints, 0, index);
        }
    }
}
