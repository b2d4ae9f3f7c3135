/*
 * Keeps primary and secondary int counters for 21 slots and sorts the slots into two JSON groups
 * against a threshold. getMissingCounts hands out the primary array and getBadCounts the secondary
 * one, both by reference, so callers fill them in place. buildReport then reads both arrays,
 * walking the slots 0 to 20 in order. In label mode, labelFor names each slot with a short string
 * built from generator values XORed with constants.
 */
package com.landalio.runtime;

import org.json.JSONArray;

/**
 * Holds primary and secondary counters for 21 slots and groups the slots by a threshold.
 */
public class TimingCounters {

    /**
     * Each SLOT_n constant equals n, which is that slot's position in both counter arrays and in
     * slotIndices.
     */
    public static final int SLOT_9 = 9;
    public static int pendingFlag;
    public static final int SLOT_17 = 17;
    public static final int SLOT_1 = 1;
    public static final int SLOT_5 = 5;
    public static final int SLOT_13 = 13;
    public static final int SLOT_7 = 7;
    public static final int SLOT_15 = 15;
    public static final int SLOT_19 = 19;
    public static final int SLOT_3 = 3;
    public static final int SLOT_11 = 11;
    public static final int SLOT_8 = 8;
    public static final int SLOT_16 = 16;
    public static final int SLOT_0 = 0;
    public static final int SLOT_20 = 20;
    public static final int SLOT_4 = 4;
    public static final int SLOT_12 = 12;
    public static final int SLOT_6 = 6;
    public static final int SLOT_14 = 14;
    public static final int SLOT_18 = 18;
    public static final int SLOT_2 = 2;
    public static int modulusDivisor = 2;
    public static int stepValue = 1;
    /**
     * Lists every slot once in ascending order, so each report group comes out sorted by slot.
     */
    private static final int[] slotIndices = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    public static final int SLOT_10 = 10;
    public static int offsetValue = 38;

    /**
     * Index n holds slot n's secondary count; buildReport tests it only when the primary count is
     * below the threshold.
     */
    private int[] secondaryScores;
    private int[] primaryScores;

    /**
     * Creates the tracker with both counter arrays zeroed.
     */
    public TimingCounters() {
        // The size 21 must match slotIndices, whose entries 0 to 20 index both arrays directly.
        // The loops below only write zeros again, since Java already fills a new int array with 0.
        this.secondaryScores = new int[21];
        this.primaryScores = new int[21];

        int idx = 0;
        while (idx < secondaryScores.length) {
            secondaryScores[idx] = 0;
            ++idx;
        }
        idx = 0;
        while (idx < primaryScores.length) {
            primaryScores[idx] = 0;
            ++idx;
        }
    }

    public static int seedValue() {
        return 13;
    }

    /**
     * Returns a label for slots 0 to 20 and null for any other value; buildReport passes only 0 to
     * 20, so null never reaches a report. Each char keeps the low 16 bits of a generator value
     * XORed with a constant, so the label depends on what SeedGenerator, SplitMix64, RandomSource
     * and CharKeyProviderD return at the moment of the call.
     */
    private String labelFor(int slot) {
        switch (slot) {
            case 0: {
                char first = (char) (SeedGenerator.getSeed() ^ 0x88fe106c);
                char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c636);
                // With stepValue 1, offsetValue 38 and modulusDivisor 2, (1 + 38) * 38 = 1482, and
                // 1482 % 2 is 0, so this branch is skipped while those fields keep these values.
                if ((stepValue + offsetValue) * offsetValue % modulusDivisor != 0) {
                    offsetValue = 96;
                    pendingFlag = seedValue();
                }
                return StringDecoder.appendChars("", first, second);
            }
            case 1:
                return StringDecoder.appendChars("", (char) (SplitMix64.nextInt() ^ 0x62e219cc),
                        (char) (SplitMix64.nextInt() ^ 0x62e21910));
            case 2:
                return StringDecoder.appendChars("", (char) (SplitMix64.nextInt() ^ 0x62e21971),
                        (char) (SplitMix64.nextInt() ^ 0x62e219e8),
                        (char) (SplitMix64.nextInt() ^ 0x62e21914));
            case 3:
                return StringDecoder.appendChars("", (char) (RandomSource.nextInt() ^ 0x277abc74),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915), (char) (SplitMix64.nextInt() ^ 0x62e21915));
            case 4:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe104b),
                        (char) (RandomSource.nextInt() ^ 0x277abc80));
            case 5:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe10a9),
                        (char) (RandomSource.nextInt() ^ 0x277abcec),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915));
            case 6:
                return StringDecoder.appendChars("", (char) (SplitMix64.nextInt() ^ 0x62e219a3),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c));
            case 7:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d6),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));
            case 8:
                return StringDecoder.appendChars("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c654),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c661),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
            case 9:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe1091),
                        (char) (SplitMix64.nextInt() ^ 0x62e2191a));
            case 10:
                return StringDecoder.appendChars("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6cf),
                        (char) (SplitMix64.nextInt() ^ 0x62e21913));
            case 11:
                return StringDecoder.appendChars("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c608),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c635));
            case 12:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b1),
                        (char) (SplitMix64.nextInt() ^ 0x62e21940),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cb));
            case 13:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d2),
                        (char) (RandomSource.nextInt() ^ 0x277abc8e));
            case 14:
                return StringDecoder.appendChars("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c3),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cb));
            case 15:
                return StringDecoder.appendChars("", (char) (SplitMix64.nextInt() ^ 0x62e219ed),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c5));
            case 16:
                return StringDecoder.appendChars("", (char) (SplitMix64.nextInt() ^ 0x62e219fb),
                        (char) (RandomSource.nextInt() ^ 0x277abc85));
            case 17:
                return StringDecoder.appendChars("", (char) (SeedGenerator.getSeed() ^ 0x88fe10cf),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1086),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));
            case 18:
                return StringDecoder.appendChars("", (char) (SplitMix64.nextInt() ^ 0x62e2190b),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10b0), (char) (RandomSource.nextInt() ^ 0x277abc85));
            case 19:
                return StringDecoder.appendChars("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c67b),
                        (char) (RandomSource.nextInt() ^ 0x277abc85));
            case 20:
                return StringDecoder.appendChars("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c684),
                        (char) (SplitMix64.nextInt() ^ 0x62e21954),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
            default:
                return null;
        }
    }

    /**
     * Returns the secondary array itself, not a copy, so writes by the caller change what
     * buildReport later reads.
     */
    public int[] getBadCounts() {
        int[] arr = secondaryScores;
        if ((seedValue() + stepValue) * seedValue() % modulusDivisor != 0) {
            stepValue = 9;
        }
        return arr;
    }

    /**
     * Returns the primary array itself, not a copy; writes through it feed the primary test in
     * buildReport.
     */
    public int[] getMissingCounts() {
        int[] arr = primaryScores;
        if ((offsetValue + stepValue) * offsetValue % modulusDivisor != pendingFlag) {
            offsetValue = 77;
            pendingFlag = 12;
        }
        return arr;
    }

    /**
     * Splits the slots into two clusters based on a threshold.
     *
     * @param threshold value a slot's counters must reach to be included
     * @param indexMode true to put slot indices, false to put slot labels
     * @return JSONArray containing the primary cluster and the secondary cluster
     */
    public JSONArray buildReport(int threshold, boolean indexMode) {
        JSONArray cluster1 = new JSONArray();
        JSONArray cluster2 = new JSONArray();
        // The tests run in order, and the first one that passes decides. A slot whose primary
        // count reaches the threshold goes only to cluster1, even if its secondary count also
        // reaches it. Otherwise enough secondary count puts the slot only in cluster2, and when
        // only the sum reaches the threshold the slot goes to both. For threshold 5: primary 6
        // goes to cluster1; primary 2 and secondary 5 go to cluster2; primary 2 and secondary 3
        // sum to 5 and go to both; primary 2 and secondary 2 go to neither.
        for (int idx : slotIndices) {
            if (indexMode) {
                // With threshold 0 and no negative counts, every slot passes here and lands only
                // in cluster1.
                if (primaryScores[idx] >= threshold) {
                    cluster1.put(idx);
                    // With offsetValue 38 and stepValue 1, (38 + 1) * 38 % 2 is 0, which equals
                    // pendingFlag's default 0, so this branch starts out skipped.
                    if ((offsetValue + stepValue) * offsetValue % modulusDivisor != pendingFlag) {
                        offsetValue = seedValue();
                        pendingFlag = seedValue();
                    }
                } else if (secondaryScores[idx] >= threshold) {
                    cluster2.put(idx);
                } else if (primaryScores[idx] + secondaryScores[idx] >= threshold) {
                    cluster2.put(idx);
                    cluster1.put(idx);
                }
            } else {
                if (primaryScores[idx] >= threshold) {
                    cluster1.put(labelFor(idx));
                } else if (secondaryScores[idx] >= threshold) {
                    cluster2.put(labelFor(idx));
                } else if (primaryScores[idx] + secondaryScores[idx] >= threshold) {
                    // labelFor runs once for each insertion, so the two clusters get separately
                    // built strings that match only if the generators return the same values
                    // again.
                    cluster2.put(labelFor(idx));
                    cluster1.put(labelFor(idx));
                }
            }
        }
        // The result always has two elements, cluster1 first, even when both are empty.
        JSONArray result = new JSONArray();
        result.put(cluster1);
        result.put(cluster2);
        return result;
    }
}
