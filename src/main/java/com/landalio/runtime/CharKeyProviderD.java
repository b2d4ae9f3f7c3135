/*
 * Produces pseudo-random numbers from sixteen static 64-bit state words, which are held in
 * separate fields rather than an array. setStateWord and getStateWord map an index from 0 to 15
 * onto its field. nextLong reads the word at stateIndex, steps the index, mixes the two words into
 * the new slot and returns that slot times a fixed multiplier. nextInt runs ten nextLong steps
 * once under stateLock, then keeps returning the low 32 bits of the last result.
 */
package com.landalio.runtime;

public class CharKeyProviderD {

    /**
     * Set only after the ten warm-up steps in nextInt finish, so later calls skip the lock.
     */
    public static boolean initialized = false;
    public static long stateWord10 = 8988849978047080176L;
    public static long stateWord12 = -163346722136712658L;
    public static long stateWord2 = -2256888055095345387L;
    public static long stateWord14 = 14L;
    public static Object stateLock = new Object();
    public static long stateWord4 = 3284766209634422881L;
    public static long stateWord6 = -7396743944644388321L;
    /**
     * Receives each warm-up output; nothing in this class writes it after warm-up, so nextInt
     * returns the same value on every later call.
     */
    public static long stateWord16 = 16L;
    public static int modulus = 2;
    public static long stateWord15 = 15L;
    /**
     * Has no initializer, so it reads as 0L until nextLong first writes slot 0.
     */
    public static long stateWord0;
    public static long stateWord3 = 7709601983098304982L;
    public static int flagC = 0;
    public static long stateWord11 = -3486407909322462101L;
    public static int flagB = 90;
    public static int flagA = 1;
    public static long stateWord5 = -1192232061013557865L;
    public static long stateWord13 = 13L;
    public static long stateWord7 = -7888891025002344885L;
    public static long stateWord1 = 4921909219165365021L;
    /**
     * Starts at 0; nextLong moves it before writing, so slot 0 is first written on the sixteenth
     * call, when the index wraps from 15.
     */
    public static int stateIndex;
    public static long stateWord8 = 8668605852293100396L;
    public static long stateWord9 = -5173256326745517705L;



    public static int zeroValue() {
        return 0;
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (stateLock) {
                if (!initialized) {
                    // Each step overwrites stateWord16, so only the tenth result survives as the
                    // value nextInt hands out.
                    for (long i = 0L; i < 10; ++i) {
                        stateWord16 = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the stored long.
        return (int)CharKeyProviderD.stateWord16;
    }

    public static void setStateWord(int idx, long value) {
        switch (idx) {
            case 0:
                stateWord0 = value;
                break;
            case 1:
                stateWord1 = value;
                break;
            case 2:
                stateWord2 = value;
                break;
            case 3:
                stateWord3 = value;
                break;
            case 4:
                stateWord4 = value;
                break;
            case 5:
                stateWord5 = value;
                break;
            case 6:
                stateWord6 = value;
                if ((flagB + flagA) * flagB % modulus != zeroValue()) {
                    flagB = 82;
                    flagA = 27;
                }
                break;
            case 7:
                stateWord7 = value;
                break;
            case 8:
                stateWord8 = value;
                break;
            case 9:
                stateWord9 = value;
                break;
            case 10:
                stateWord10 = value;
                break;
            case 11:
                stateWord11 = value;
                break;
            case 12:
                stateWord12 = value;
                break;
            case 13:
                stateWord13 = value;
                break;
            case 14:
                stateWord14 = value;
                break;
            case 15:
                stateWord15 = value;
                break;
        }
    }

    public static long getStateWord(int idx) {
        switch (idx) {
            case 0:
                return stateWord0;
            case 1:
                return stateWord1;
            case 2:
                return stateWord2;
            case 3:
                return stateWord3;
            case 4:
                return stateWord4;
            case 5:
                long result = stateWord5;
                if ((flagB + flagA) * flagB % modulus != zeroValue()) {
                    flagB = 77;
                    flagA = fixedStep();
                }
                return result;
            case 6:
                return stateWord6;
            case 7:
                return stateWord7;
            case 8:
                return stateWord8;
            case 9:
                return stateWord9;
            case 10:
                return stateWord10;
            case 11:
                return stateWord11;
            case 12:
                return stateWord12;
            case 13:
                return stateWord13;
            case 14:
                return stateWord14;
            case 15:
                return stateWord15;
            // Any index outside 0 to 15 reads as 0L rather than throwing, and setStateWord ignores
            // such an index.
            default:
                return 0L;
        }
    }

    public static long nextLong() {
        long t = getStateWord(stateIndex);
        // Masking with 0xF wraps the index, so 15 + 1 = 16 becomes 0.
        int x = (stateIndex + 1) & 0xF;
        // With flagB set to 2 by the static block and flagA at 1, (2 + 1) * 2 % 2 is 0, which
        // equals flagC's 0, so this branch is skipped while those fields keep these values.
        if ((flagB + flagA) * flagB % modulus != flagC) {
            flagB = 72;
            flagC = 66;
        }
        stateIndex = x;
        long v = getStateWord(stateIndex);
        // These are signed shifts (>>), so a negative word keeps its high one bits after each
        // right shift.
        v ^= v << 31;
        v ^= v >> 11;
        t = t ^ t >> 30;
        // The mixed word goes into the slot just moved to, so the next call reads it as t.
        setStateWord(stateIndex, v ^ t);
        return getStateWord(stateIndex) * 1181783497276652981L;
    }

    static {
        // new int[-1] throws NegativeArraySizeException at once, so the loop never repeats and the
        // catch always runs during class initialization. It sets flagB to 2 and replaces the
        // declared values of stateWord13 to stateWord15.
        try {
            while (true) {
                int[] sizes = new int[-1];
            }
        } catch (Exception e) {
            flagB = 2;
            stateWord13 = 7395683890443234740L;
            stateWord14 = 8042737066525005340L;
            stateWord15 = -2383977806507583020L;
        }
    }

    public static int fixedStep() {
        return 34;
    }
}
