/*
 * Decodes strings by running them through one of several position-dependent strategies, picked by
 * index. Each strategy walks the input one code point at a time. It asks Utf8Tier for the code
 * point's tier and an int value from that tier, shifts the value by an amount built from the keys
 * and the position, and has the same tier map the result back to a code point. The public entry
 * points are decodeOneKeyInterned and decodeTwoKeyInterned. They call decodeOneKey or
 * decodeTwoKey, which run initialize once to build the shared char table and the two strategy
 * lists, then shuffle those lists with a seeded Random, so an index picks a strategy by its
 * shuffled position. A bad index, or an exception inside a strategy, ends as an empty string.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import com.tortazo.threatmetrix.rl.crypto.Utf8Tier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ArithmeticHelper;

public class StringDecoder {
    /**
     * True until initialize has run once; initialize sets it to false before building anything, so
     * true means the table and strategy lists still have to be created.
     */
    public static boolean initialized;
    /**
     * multiplierA, modulusA, counterA and expectedB are read and written here only by the parity
     * checks throughout this class; none of them feeds into any decoded string.
     */
    public static int multiplierA;
    public static int modulusA;
    public static int counterA;
    public static int expectedB;

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public static int sixtyEight() {
        return 68;
    }

    public static int one() {
        return 1;
    }

    /**
     * Null until initialize fills and shuffles them. The char decoderIndex passed to the decode
     * methods widens to an int position in these lists, so index 3 means the fourth entry after
     * the shuffle, not the fourth added.
     */
    private static List<OneKeyDecoder> oneKeyDecoders;
    private static List<TwoKeyDecoder> twoKeyDecoders;
    /**
     * Seed for both shuffles in initialize; it stays 66 unless setSeed replaces it before the
     * first decode.
     */
    private static int randomSeed;
    /**
     * Table of 46 entries built by initialize and read by four strategies as an extra XOR mask
     * that repeats every 46 positions; null until initialize runs.
     */
    private static char[] charTable;

    static {
        // Marks the shared state as not yet built, so the first call to initialize does the work.
        initialized = true;
        multiplierA = 1;
        counterA = 76;
        modulusA = 2;
        int product = counterA * (counterA + multiplierA);
        if (0 != product % modulusA) {
            counterA = 55;
            int B = ArithmeticHelper.evaluate(55, multiplierA, 55, modulusA);
            expectedB = 57;
            if (0 != B) {
                counterA = 54;
                expectedB = 43;
            }
        }
        // Default shuffle seed; setSeed can replace it, but only an initialize that runs
        // afterwards will use the new value.
        randomSeed = 66;
    }

    /**
     * Looks up the strategy at decoderIndex in the shuffled one-key list and runs it on encoded
     * with key1. An index outside 0..9 makes List.get throw, which is caught and gives an empty
     * string. Any exception thrown by the strategy itself also gives an empty string, so a caller
     * cannot tell a bad index from a failed decode.
     */
    private static String decodeOneKey(final String encoded, final char key1, final char decoderIndex) {
        // Has to come first: before initialize the list is null, and get would throw and turn
        // every call into an empty string.
        initialize();
        OneKeyDecoder strategy;
        try {
            strategy = oneKeyDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        // This check and the one after the decode assign only counter fields; they never touch
        // decoded.
        if (0 != counterA * (counterA + multiplierA) % modulusA) {
            counterA = 34;
            expectedB = 63;
        }
        String decoded;
        try {
            decoded = strategy.decode(encoded, key1);
        } catch (Exception e) {
            return "";
        }
        if (counterA * (multiplierA + counterA) % modulusA != expectedB) {
            counterA = 53;
            expectedB = sixtyEight();
        }
        return decoded;
    }

    /**
     * One-key public entry point: the decoded text is interned, so equal results share one String
     * instance. A failed decode returns the interned empty string.
     */
    public static String decodeOneKeyInterned(final String encodedPart1, final char key1, final char decoderIndex) {
        String decoded = decodeOneKey(encodedPart1, key1, decoderIndex).intern();
        int snapshot = counterA;
        if (0 != snapshot * (snapshot + multiplierA) % modulusA) {
            counterA = sixtyEight();
            expectedB = sixtyEight();
        }
        if (zero() != (snapshot + multiplierA) * counterA % modulusA) {
            counterA = 76;
            expectedB = sixtyEight();
        }
        return decoded;
    }

    /**
     * Two-key public entry point, built like decodeOneKeyInterned but using two keys and the eight
     * two-key strategies; the checks before the call only assign counter fields.
     */
    public static String decodeTwoKeyInterned(final String encodedPart1, final char key1, final char key2, final char decoderIndex) {
        if (0 != counterA * (multiplierA + counterA) % modulusA) {
            counterA = 31;
            expectedB = 42;
        }
        if (0 != (one() + sixtyEight()) * sixtyEight() % modulusA) {
            counterA = 88;
            expectedB = sixtyEight();
        }
        return decodeTwoKey(encodedPart1, key1, key2, decoderIndex).intern();
    }

    /**
     * Returns the shared table array itself, not a copy, so a caller that writes into it changes
     * what later decodes compute. The result is null if initialize has not run yet.
     */
    public static char[] getCharTable() {
        if (zero() != counterA * (counterA + multiplierA) % modulusA) {
            if (zero() != (multiplierA + counterA) * counterA % modulusA) {
                counterA = sixtyEight();
                expectedB = 96;
            }
            counterA = 69;
            expectedB = 5;
        }
        return charTable;
    }

    /**
     * Two-key version of decodeOneKey: an index in 0..7 picks from the shuffled two-key list, and
     * an out-of-range index or any exception from the strategy gives an empty string.
     */
    private static String decodeTwoKey(final String encoded, final char key1, final char key2, final char decoderIndex) {
        initialize();
        TwoKeyDecoder strategy;
        try {
            strategy = twoKeyDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        // Assigns only counter fields and has no effect on which strategy runs or on its result.
        if (0 != counterA * (counterA + multiplierA) % modulusA) {
            if (0 != (multiplierA + counterA) * counterA % two()) {
                counterA = 75;
                expectedB = 49;
            }
            counterA = 59;
            expectedB = sixtyEight();
        }
        try {
            return strategy.decode(encoded, key1, key2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds the shared state once: the char table, the ten one-key and eight two-key strategies,
     * and their seeded shuffle. Because the method is synchronized and clears the flag before
     * building, a concurrent caller waits for the first run and then returns at once. A build that
     * fails partway is not run again.
     */
    private synchronized static void initialize() {
        if (!initialized) return;
        initialized = false;

        // Entry 0 stays 0, so at positions 0, 46, 92 and so on the table leaves the XOR mask
        // unchanged.
        char[] table = new char[46];

        table[0] = (char) 0X00;
        table[1] = (char) 0X6295;
        table[2] = (char) 0X6227;
        table[3] = (char) 0X61C7;
        table[4] = (char) 0X5F7B;
        table[5] = (char) 0X5F27;
        table[6] = (char) 0X5E8B;
        table[7] = (char) 0X5C77;
        table[8] = (char) 0X5C29;
        table[9] = (char) 0X59D1;
        table[10] = (char) 0X5957;
        table[11] = (char) 0X58F1;
        table[12] = (char) 0X58A3;
        table[13] = (char) 0X582D;
        table[14] = (char) 0X54B3;
        table[15] = (char) 0X5455;
        table[16] = (char) 0X540D;
        table[17] = (char) 0X539F;
        table[18] = (char) 0X5347;
        table[19] = (char) 0X4ED7;
        table[20] = (char) 0X4E91;
        table[21] = (char) 0X4B43;
        table[22] = (char) 0X4AED;
        table[23] = (char) 0X486D;
        table[24] = (char) 0X4813;
        table[25] = (char) 0X47BF;
        table[26] = (char) 0X475D;
        table[27] = (char) 0X440B;
        table[28] = (char) 0X43BD;
        table[29] = (char) 0X434F;
        table[30] = (char) 0X42E3;
        table[31] = (char) 0X4285;
        table[32] = (char) 0X4229;

        // Assigns only counter fields; the table is filled the same way after this check as
        // without it.
        if (counterA * (multiplierA + counterA) % modulusA != expectedB) {
            final int value = sixtyEight();
            counterA = value;
            expectedB = 83;
            if ((multiplierA + value) * value % modulusA != zero()) {
                counterA = sixtyEight();
                expectedB = 18;
            }
        }

        table[33] = (char) 0X41CB;
        table[34] = (char) 0X3DBB;
        table[35] = (char) 0X3D75;
        table[36] = (char) 0X3D1B;
        table[37] = (char) 0X3CBF;
        table[38] = (char) 0X37A9;
        table[39] = (char) 0X373F;
        table[40] = (char) 0X36BB;
        table[41] = (char) 0X3653;
        table[42] = (char) 0X3605;
        table[43] = (char) 0X359B;
        table[44] = (char) 0X3565;
        table[45] = (char) 0X34F1;

        // The table is stored only after all 46 entries are set, so getCharTable never hands out a
        // partly filled array once initialize has finished.
        charTable = table;

        // Initial capacities match the ten one-key and eight two-key strategies added below.
        oneKeyDecoders = new ArrayList<OneKeyDecoder>(10);
        twoKeyDecoders = new ArrayList<TwoKeyDecoder>(8);

        // This is the order before the shuffle; after the shuffle, decoderIndex no longer follows
        // it.
        oneKeyDecoders.add(new SlideOneKeyDecoder());
        oneKeyDecoders.add(new SubtractOneKeyDecoder());
        oneKeyDecoders.add(new CountdownOneKeyDecoder());
        oneKeyDecoders.add(new SimpleOneKeyDecoder());
        oneKeyDecoders.add(new PrefixOneKeyDecoder());
        oneKeyDecoders.add(new ConstantOneKeyDecoder());
        oneKeyDecoders.add(new AddXorOneKeyDecoder());
        oneKeyDecoders.add(new LoopXorOneKeyDecoder());
        oneKeyDecoders.add(new IndexSubtractOneKeyDecoder());
        oneKeyDecoders.add(new IndexXorOneKeyDecoder());

        twoKeyDecoders.add(new ModuloTwoKeyDecoder());
        twoKeyDecoders.add(new IndexOffsetTwoKeyDecoder());
        twoKeyDecoders.add(new IndexSumTwoKeyDecoder());
        twoKeyDecoders.add(new ShiftTwoKeyDecoder());
        // Assigns only counter fields; the two-key list gets the same eight strategies whether or
        // not this branch runs.
        if (counterA * (multiplierA + counterA) % modulusA != expectedB) {
            counterA = sixtyEight();
            expectedB = 50;
        }
        twoKeyDecoders.add(new AddXorTwoKeyDecoder());
        twoKeyDecoders.add(new OffsetXorTwoKeyDecoder());
        twoKeyDecoders.add(new SubtractXorTwoKeyDecoder());
        twoKeyDecoders.add(new XorIndexTwoKeyDecoder());

        // Each list is shuffled with a fresh Random built from the same seed, so a given seed
        // always produces the same index-to-strategy mapping, and a different seed reorders both
        // lists. A string decoded under a different seed goes to a different strategy for the same
        // index.
        Collections.shuffle(oneKeyDecoders, new Random(randomSeed));
        Collections.shuffle(twoKeyDecoders, new Random(randomSeed));

    }

    /**
     * Used to randomize the order of decoders (both one-key and two-key decoders).
     * Seeds above 128 or below 0 are replaced by 0.
     */
    public static void setSeed(final int seed) {
        // Has an effect only if called before the first decode, because initialize shuffles once
        // and never again.
        int result = seed;
        if (0 != (multiplierA + counterA) * counterA % two()) {
            counterA = sixtyEight();
            expectedB = sixtyEight();
        }
        // Values from 0 to 128 inclusive are kept, and anything above 128 falls to the else
        // branch. Example: setSeed(200) and setSeed(-5) both store 0, while setSeed(128) keeps
        // 128.
        if (result <= 128) {
            if (counterA * (multiplierA + counterA) % modulusA != expectedB) {
                counterA = 52;
                expectedB = 62;
            }
            if (result < 0) {
                result = 0;
            }
        } else {
            result = 0;
        }
        randomSeed = result;
    }

    /**
     * Contract for a one-key strategy. In each subclass below, the public static int fields and
     * the small methods that return constants are used only by checks that assign those same
     * fields. The decoded text depends only on the input, key1, the position c and, for two
     * strategies, the char table.
     */
    public static abstract class OneKeyDecoder {
        public abstract String decode(final String encoded, final char key1);
    }

    /**
     * Subtracts key1 + c from each value. Example: with key1 = 5, position 0 has 5 taken off and
     * position 2 has 7 taken off.
     */
    public static class SlideOneKeyDecoder extends OneKeyDecoder {

        public static int getFiftySix() {
            return 56;
        }

        public static int getOne() {
            return 1;
        }

        public static int stepA = 1;
        public static int expectedB;
        public static int modulusB = 2;
        public static int counterB = 53;

        @Override
        public String decode(final String encoded, final char key1) {
            // The array is sized to the UTF-16 length of the input. c counts the values actually
            // written, and only the first c become the returned string.
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int shifted = tier.offsetOf(codePoint);
                // The char is promoted to int, so the sum does not wrap at 16 bits. Example: key1
                // = 65535 at c = 1 gives 65536.
                final int key = key1 + c;

                if (counterB * (stepA + counterB) % modulusB != expectedB) {
                    counterB = 85;
                    expectedB = 14;
                }
                if (getFiftySix() * (getOne() + getFiftySix()) % modulusB != expectedB) {
                    expectedB = getFiftySix();
                }
                shifted = shifted - key;
                // The tier that produced the value also maps the shifted value back, so each code
                // point returns through its own tier.
                result[c] = tier.mapToTier(shifted);
                c++;
            }
            return new String(result, 0, c);
        }
    }


    /**
     * Subtracts 2 * key1 + c from each value.
     */
    public static class SubtractOneKeyDecoder extends OneKeyDecoder {
        public static int getEightyNine() {
            return 89;
        }

        public static int getTwo() {
            return 2;
        }

        public static int stepA = 1;
        public static int counterDelta = 25;
        public static int modulusB = 2;
        public static int expectedB;

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            if ((stepA + counterDelta) * counterDelta % getTwo() != expectedB) {
                counterDelta = 48;
                expectedB = getEightyNine();
            }
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                if (getEightyNine() * (stepA + getEightyNine()) % modulusB != expectedB) {
                    counterDelta = 25;
                    expectedB = getEightyNine();
                }
                // Example: key1 = 10 at c = 3 takes 23 off the value.
                chunk = chunk - (key1 + key1 + c);
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }

    }

    /**
     * Subtracts 3 * key + c from each value. Example: key = 4 at c = 1 takes 13 off.
     */
    public static class CountdownOneKeyDecoder extends OneKeyDecoder {
        public static int getOne() {
            return 1;
        }
        public static int getForty() {
            return 40;
        }
        public static int getZero() {
            return 0;
        }
        public static int counter = 47;
        public static int modulus = 2;
        public static int stepA = 1;

        @Override
        public String decode(final String encoded, final char key) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (true) {
                if (getForty() * (stepA + getForty()) % modulus != getZero()) {
                    counter = getForty();
                    stepA = 26;
                }
                // The end test comes after the counter check on each pass, so an empty input makes
                // one pass and returns an empty string.
                if (!it.hasNext()) {
                    break;
                }
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                final int keyOffset = key * 3 + c;
                chunk = chunk - keyOffset;
                result[c] = tier.mapToTier(chunk);
                c++;
                if ((getOne() + counter) * counter % modulus != 0) {
                    counter = 58;
                    modulus = getForty();
                }
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds key1 + c, the reverse shift of SlideOneKeyDecoder, before mapping back.
     */
    public static class SimpleOneKeyDecoder extends OneKeyDecoder {
        public static int getOne() {
            return 1;
        }
        public static int stepA = 1;
        public static int counterC = 63;
        public static int modulusB = 2;
        public static int expectedB;

        public static int getSeventyFour() {
            return 74;
        }

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                final int key = key1 + c;
                chunk = chunk + key;
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds 2 * key1 + c, the reverse shift of SubtractOneKeyDecoder.
     */
    public static class PrefixOneKeyDecoder extends OneKeyDecoder {
        public static int counterP = 82;
        public static int expectedB;
        public static int stepA = 1;
        public static int modulusB = 2;

        public static int getFourteen() {
            return 14;
        }

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {

                if (counterP * (stepA + counterP) % modulusB != expectedB) {
                    counterP = 38;
                    expectedB = getFourteen();
                    if (counterP * (stepA + counterP) % modulusB
                            != expectedB) {
                        counterP = getFourteen();
                        expectedB = getFourteen();
                    }
                }
                final int codePoint = it.nextCodePoint();

                Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                final int key = key1 + key1 + c;
                chunk = chunk + key;
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds 3 * key1 + c, the reverse shift of CountdownOneKeyDecoder.
     */
    public static class ConstantOneKeyDecoder extends OneKeyDecoder {
        public static int difference = 50;
        public static int modulusC = 2;
        public static int expectedB;
        public static int stepA = 1;

        public static int getZero() {
            return 0;
        }

        public static int getEightySeven() {
            return 87;
        }

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;

            if (getEightySeven() * (stepA + getEightySeven()) % modulusC != expectedB) {
                expectedB = 4;
            }
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                // Example: key1 = 2 at c = 5 gives a base of 11, which is added to the value.
                final int base = key1 * 3 + c;
                int chunk = tier.offsetOf(codePoint);

                if (difference * (stepA + difference) % modulusC != getZero()) {
                    difference = getEightySeven();
                    expectedB = 49;
                }
                chunk = base + chunk;
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds key1 XOR c to each value.
     */
    public static class AddXorOneKeyDecoder extends OneKeyDecoder {
        public static int stepA = 1;
        public static int countdown = 25;
        public static int expectedB;
        public static int modulus = 2;

        public static int getSixtySix() {
            return 66;
        }

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            if (countdown * (stepA + countdown) % modulus != expectedB) {
                countdown = getSixtySix();
                expectedB = 15;
            }
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                int mask;
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                final int baseOffset = tier.offsetOf(codePoint);
                // Example: key1 = 65 at c = 3 gives 65 ^ 3 = 66, so the value grows by 66.
                mask = key1 ^ c;
                if ((getSixtySix() + stepA) * getSixtySix() % modulus != expectedB) {
                    countdown = 36;
                    expectedB = getSixtySix();
                }
                final int offset = baseOffset + mask;
                result[c] = tier.mapToTier(offset);
                c++;
            }
            return new String(result, 0, c);
        }


    }

    /**
     * Subtracts key1 XOR c, the reverse shift of AddXorOneKeyDecoder.
     */
    public static class LoopXorOneKeyDecoder extends OneKeyDecoder {
        public static int bias = 70;
        public static int expectedB;
        public static int modulus = 2;
        public static int stepA = 1;

        public static int getFortyOne() {
            return 41;
        }

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (true) {
                // hasNext is read before the counter check but tested after it; the check does not
                // advance the iterator, so the order does not change the output.
                final boolean hasNext = it.hasNext();
                if (bias * (stepA + bias) % modulus != expectedB) {
                    int A = getFortyOne();
                    if (bias * (stepA + bias) % modulus != expectedB) {
                        bias = 38;
                        expectedB = 64;
                    }
                    bias = A;
                    expectedB = 91;
                }
                if (!hasNext) {
                    break;
                }
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int base = tier.offsetOf(codePoint);
                final int key = key1 ^ c;
                base = base - key;
                result[c] = tier.mapToTier(base);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds (2 * key1 + c) XOR charTable[c % 46] to each value.
     */
    public static class IndexXorOneKeyDecoder extends OneKeyDecoder {
        public static int getNinety() {
            return 90;
        }

        public static int getZero() {
            return 0;
        }

        public static int differenceC = 47;
        public static int stepA = 1;
        public static int modulus = 2;

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                final int xor = c;
                int mask = key1 + key1 + xor;
                if (differenceC * (stepA + differenceC) % modulus != getZero()) {
                    differenceC = 82;
                    stepA = 69;
                }
                // Reads the shared table through getCharTable, so initialize must have run.
                // Calling decode on an instance before any StringDecoder decode would index a null
                // array and throw. Example: at c = 46 the index wraps to entry 0, which is 0, so
                // the mask is just 2 * key1 + 46.
                mask = mask ^ StringDecoder.getCharTable()[c % StringDecoder.getCharTable().length];
                chunk = chunk + mask;

                if (differenceC * (stepA + differenceC) % modulus != 0) {
                    differenceC = 8;
                    stepA = getNinety();
                }

                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Subtracts (key1 + c) XOR charTable[c % 46]. Its counterA is a separate field of this nested
     * class and hides StringDecoder.counterA inside it.
     */
    public static class IndexSubtractOneKeyDecoder extends OneKeyDecoder {
        public static int counterA = 21;
        public static int stepA = 1;
        public static int difference = 2;
        public static int expectedB;

        @Override
        public String decode(final String encoded, final char key1) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                final int xor = c;
                int mask = xor + key1;

                if ((counterA + stepA) * counterA % difference != expectedB) {
                    counterA = 37;
                    int B = ArithmeticHelper.evaluate(counterA, stepA, counterA, difference);
                    expectedB = 85;
                    if (B != expectedB) {
                        counterA = 13;
                        expectedB = 61;
                    }
                }
                // Like IndexXorOneKeyDecoder, this needs the table built by initialize. At c = 0
                // the table entry is 0, so key1 alone is subtracted.
                mask = mask ^ StringDecoder.getCharTable()[c % StringDecoder.getCharTable().length];
                chunk = chunk - mask;
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Contract for a two-key strategy. As with the one-key strategies, each subclass's static
     * fields and constant methods serve only its own checks; the output depends on the input, both
     * keys, the position c and, for two strategies, the char table.
     */
    public static abstract class TwoKeyDecoder {
        public abstract String decode(final String encoded, final char key1, final char key2);
    }

    /**
     * Subtracts key1 + c and adds key2. Example: key1 = 10, key2 = 3 and c = 4 give -14 + 3 = -11.
     */
    public static class ModuloTwoKeyDecoder extends TwoKeyDecoder {
        public static int getOne() {
            return 1;
        }


        public static int stepA = 1;
        public static int counter = 43;
        public static int modulus = 2;

        public static int getEightyFour() {
            return 84;
        }

        public static int expectedB;

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                int keyOffset = key1 + c;
                chunk = chunk - keyOffset + key2;
                if (counter * (stepA + counter) % modulus != 0) {
                    counter = 48;
                    stepA = getEightyFour();
                }
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            final String s = new String(result, 0, c);
            // This check runs after s is built and assigns only counter fields, so the returned
            // string is unaffected.
            if ((getOne() + counter) * counter % modulus
                    != expectedB) {
                counter = getEightyFour();
                expectedB = 15;
            }
            return s;
        }
    }

    /**
     * Adds key1 + c and subtracts key2, the reverse shift of ModuloTwoKeyDecoder.
     */
    public static class IndexOffsetTwoKeyDecoder extends TwoKeyDecoder {
        public static int stepA = 1;
        public static int counterC = 2;
        public static int counterD = 2;

        public static int getTwo() {
            return 2;
        }

        public static int getThirtyFive() {
            return 35;
        }

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                final int base = tier.offsetOf(codePoint);
                int chunk = base;
                if (counterC * (stepA + counterC) % counterD != 0) {
                    counterC = getThirtyFive();
                    stepA = 78;
                }
                chunk = chunk + key1;
                chunk = chunk + c;
                chunk = chunk - key2;
                result[c] = tier.mapToTier(chunk);
                c++;
                if (counterC * (stepA + counterC) % getTwo() != 0) {
                    counterC = getThirtyFive();
                    stepA = getThirtyFive();
                }
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Subtracts key1 + c and then key2. Example: key1 = 10, key2 = 3 and c = 4 take 17 off.
     */
    public static class IndexSumTwoKeyDecoder extends TwoKeyDecoder {
        public static int counterK = 73;
        public static int stepA = 1;
        public static int counterL = 2;
        public static int expectedB;

        public static int getNinetyNine() {
            return 99;
        }

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            if (getNinetyNine() * (stepA + getNinetyNine()) % counterL != expectedB) {
                counterK = 73;
                expectedB = 72;
            }
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                final int base = tier.offsetOf(codePoint);
                int chunk = base;
                if (counterK * (stepA + counterK) % counterL != expectedB) {
                    counterK = getNinetyNine();
                    expectedB = 22;
                }
                chunk = chunk - (key1 + c);
                chunk = chunk - key2;
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds c + key1 + key2, the reverse shift of IndexSumTwoKeyDecoder. Splitting the addition
     * around the check does not change the sum.
     */
    public static class ShiftTwoKeyDecoder extends TwoKeyDecoder {
        public static int stepA = 1;
        public static int stepC = 2;
        public static int stepOffset = 69;
        public static int expectedB;

        public static int getTwentyEight() {
            return 28;
        }

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);

            int c = 0;
            if (stepOffset * (stepA + stepOffset) % stepC != expectedB) {
                stepOffset = getTwentyEight();
                expectedB = getTwentyEight();
            }
            while (it.hasNext()) {

                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                chunk = chunk + c + key1;
                if (stepOffset * (stepA + stepOffset) % stepC != expectedB) {
                    stepOffset = getTwentyEight();
                    expectedB = getTwentyEight();
                }
                chunk = chunk + key2;
                result[c] = tier.mapToTier(chunk);
                c++;
            }

            return new String(result, 0, c);
        }
    }

    /**
     * Adds (c * key2) XOR key1. The product is formed first, then XORed.
     */
    public static class AddXorTwoKeyDecoder extends TwoKeyDecoder {
        public static int getNinetySeven() {
            return 97;
        }

        public static int getOne() {
            return 1;
        }

        public static int getTwo() {
            return 2;
        }

        public static int stepA = 1;
        public static int counterB = 2;
        public static int expectedB;
        public static int counterC = 25;

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                int chunk = tier.offsetOf(codePoint);
                final int xor = c;
                // Example: key1 = 7, key2 = 3 and c = 2 give 6 ^ 7 = 1, so the value grows by 1.
                // With key2 = 65535 the int product wraps once c passes 32768.
                int mask = xor * key2;
                if ((getOne() + counterC) * counterC % getTwo() != expectedB) {
                    counterC = 29;
                    expectedB = getNinetySeven();
                    if (counterC * (stepA + counterC) % counterB != expectedB) {
                        counterC = 91;
                        expectedB = getNinetySeven();
                    }
                }
                mask = mask ^ key1;
                chunk = chunk + mask;
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }


    }

    /**
     * Subtracts (c * key2) XOR key1, the reverse shift of AddXorTwoKeyDecoder.
     */
    public static class OffsetXorTwoKeyDecoder extends TwoKeyDecoder {
        public static int getEightyTwo() {
            return 82;
        }

        public static int base = 70;
        public static int expectedB;
        public static int modulus = 2;
        public static int stepA = 1;

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int totalLength = encoded.length();
            final int length = totalLength;
            int mask;
            if (base * (stepA + base) % modulus != expectedB) {
                base = 59;
                expectedB = 40;
            }
            final int[] result = new int[length];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                final int baseOffset = tier.offsetOf(codePoint);
                // At c = 0 the product is 0, so the mask is key1 alone.
                mask = c * key2;
                int chunk = baseOffset;
                mask = mask ^ key1;
                chunk = chunk - mask;
                result[c] = tier.mapToTier(chunk);
                c++;
                if (base * (stepA + base) % modulus != 0) {
                    base = getEightyTwo();
                    stepA = getEightyTwo();
                }
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Subtracts (c * key2 + key1) XOR charTable[c % 46]; it needs the table from initialize.
     */
    public static class SubtractXorTwoKeyDecoder extends TwoKeyDecoder {
        public static int counterB = 2;
        public static int expectedB;
        public static int stepA = 1;
        public static int counterC = 23;

        public static int getOne() {
            return 1;
        }

        public static int getTwo() {
            return 2;
        }

        public static int getFortyTwo() {
            return 42;
        }

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                final int codePoint = it.nextCodePoint();

                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                final int base = tier.offsetOf(codePoint);
                final int xor = c;
                // Example: at c = 0 the mask is key1 ^ charTable[0], and because entry 0 is 0,
                // key1 alone is subtracted.
                int mask = xor * key2 + key1;
                int chunk = base;
                mask = mask ^ StringDecoder.getCharTable()[c % StringDecoder.getCharTable().length];
                chunk = chunk - mask;
                if (counterC * (stepA + counterC) % counterB != expectedB) {
                    counterC = 27;
                    expectedB = getFortyTwo();
                }
                result[c] = tier.mapToTier(chunk);
                c++;
            }
            return new String(result, 0, c);
        }
    }

    /**
     * Adds (key2 * c + 2 * key1) XOR charTable[c % 46]; it needs the table from initialize.
     */
    public static class XorIndexTwoKeyDecoder extends TwoKeyDecoder {
        public static int differenceB = 16;
        public static int differenceC = 1;
        public static int differenceD = 2;
        public static int expectedB;

        public static int getFortyTwo() {
            return 42;
        }

        @Override
        public String decode(final String encoded, final char key1, final char key2) {
            final int[] result = new int[encoded.length()];
            final CodePointIterator it = new CodePointIterator(encoded);
            int c = 0;
            while (it.hasNext()) {
                int codePoint = it.nextCodePoint();

                if (differenceB * (differenceC + differenceB) % differenceD != 0) {
                    differenceB = 37;
                    expectedB = getFortyTwo();
                }
                final Utf8Tier tier = Utf8Tier.forCodePoint(codePoint);
                final int base = tier.offsetOf(codePoint);
                final int xorValue = key2 * c;
                int mask = xorValue;
                int chunk = base;
                final int xor2 = key1 + key1;
                mask = mask + xor2;
                // The position index wraps every 46 values. Example: c = 47 uses entry 1, just as
                // c = 1 does, but with a larger key2 * c term.
                mask = mask ^ StringDecoder.getCharTable()[c % StringDecoder.getCharTable().length];
                chunk = chunk + mask;

                result[c] = tier.mapToTier(chunk);
                c++;
                if ((getFortyTwo() + differenceC) * getFortyTwo() % differenceD != expectedB) {
                    expectedB = 38;
                }
            }
            return new String(result, 0, c);
        }
    }
}
