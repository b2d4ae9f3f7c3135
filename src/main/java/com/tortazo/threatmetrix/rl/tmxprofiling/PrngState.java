package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Generator over 16 long slots; slotIndex names the current one.
 */
public class PrngState {
    public static int slotIndex = 0;
    public static long last = 16L;
    public static boolean seeded;
    public static long seedSlot0 = 3548829815486374472L;
    public static long seedSlot1 = 7977299780247444787L;
    public static long seedSlot2 = 621722399479185531L;
    public static long seedSlot3 = -3305202155555076866L;
    public static long seedSlot4 = -4604489480581411180L;
    public static long seedSlot5 = 6299522874503890350L;
    public static long seedSlot6 = 5879404303905261557L;
    public static long seedSlot7 = -128517311784530105L;
    public static long seedSlot8 = 1414546362584789902L;
    public static long seedSlot9 = -7612275191698779334L;
    public static long seedSlot10 = 7439848529500260206L;
    public static long seedSlot11 = -7420509103838075877L;
    public static long seedSlot12 = -1960667503364247140L;
    public static long seedSlot13 = -6318042466574787434L;
    public static long seedSlot14 = -6701078866212922841L;
    public static long seedSlot15 = 3894150382438613411L;
    public static Object lock = new Object();

    /**
     * The first call steps the generator 10 times and caches the last output. Later calls return
     * the low 32 bits of that same value without stepping.
     */
    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        last = randomLong();
                    }
                    seeded = true;
                }
            }
        }
        return (int)last;
     }

    /**
     * Reads the current slot, advances the index, then mixes the next slot with the previous one
     * using arithmetic right shifts. The mixed value replaces the next slot.
     */
    public static long randomLong() {
        long p = getSlot(slotIndex);
        // & 15 wraps 15 back to 0, keeping the index within the 16 slots.
        slotIndex = (slotIndex + 1) & 15;
        long q = getSlot(slotIndex);
        q = q ^ (q << 31);
        long shifted = (q ^ (q >> 11));
        long mixed = (shifted ^ p) ^ (p >> 30);
        // The slot keeps the unmultiplied value. Only the returned result is scaled by the
        // constant, and overflow wraps.
        setSlot(slotIndex, mixed);
        return 1181783497276652981L * getSlot(slotIndex);
     }

    /**
     * Indexes outside 0..15 read as 0.
     */
    public static long getSlot(int i) {
        switch (i) {
            case 0:
                return seedSlot0;
            case 1:
                return seedSlot1;
            case 2:
                return seedSlot2;
            case 3:
                return seedSlot3;
            case 4:
                return seedSlot4;
            case 5:
                return seedSlot5;
            case 6:
                return seedSlot6;
            case 7:
                return seedSlot7;
            case 8:
                return seedSlot8;
            case 9:
                return seedSlot9;
            case 10:
                return seedSlot10;
            case 11:
                return seedSlot11;
            case 12:
                return seedSlot12;
            case 13:
                return seedSlot13;
            case 14:
                return seedSlot14;
            case 15:
                return seedSlot15;
            default:
                return 0;
        }
    }

    /**
     * Indexes outside 0..15 are ignored.
     */
    public static void setSlot(int i, long j) {
        switch (i) {
            case 0:
                seedSlot0 = j;
                return;
            case 1:
                seedSlot1 = j;
                return;
            case 2:
                seedSlot2 = j;
                return;
            case 3:
                seedSlot3 = j;
                return;
            case 4:
                seedSlot4 = j;
                return;
            case 5:
                seedSlot5 = j;
                return;
            case 6:
                seedSlot6 = j;
                return;
            case 7:
                seedSlot7 = j;
                return;
            case 8:
                seedSlot8 = j;
                return;
            case 9:
                seedSlot9 = j;
                return;
            case 10:
                seedSlot10 = j;
                return;
            case 11:
                seedSlot11 = j;
                return;
            case 12:
                seedSlot12 = j;
                return;
            case 13:
                seedSlot13 = j;
                return;
            case 14:
                seedSlot14 = j;
                return;
            case 15:
                seedSlot15 = j;
                return;
            default:
                return;
        }
    }
}
