/*
 * Keeps a 16-word xorshift generator state in sixteen static long fields and derives a lazily
 * computed int seed from it. nextStateValue performs each step, reading and writing words through
 * readStateWord and writeStateWord, with stateIndex as the rotating position. getSeed runs the
 * step ten times on first use, caches the last output and returns its low 32 bits on every later
 * call. HexDigestUtils XORs that int with constants to build decoding keys. The guard fields are
 * only reassigned by arithmetic checks and never feed into a state word or an output.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class RandomStateHolder {

    public static int guardDivisor = 2;
    public static boolean initialized = false;

    // Advances the 16-word xorshift state and returns the scrambled new word.
    public static long nextStateValue() {
        // The word at the current index becomes the first operand before the index moves on.
        long partial = readStateWord(stateIndex);
        // Masking with 15 wraps index 15 back to 0, so only words 0 through 15 are ever addressed.
        stateIndex = (stateIndex + 1) & 15;
        long candidate = readStateWord(stateIndex);
        candidate ^= (candidate << 31);
        candidate ^= (candidate >> 11);
        // The new word mixes the previous word, its 30-bit right shift and the shifted next word.
        // It overwrites the word just read, so each call changes exactly one of the sixteen words.
        long updated = partial ^ candidate ^ (partial >> 30);
        writeStateWord(stateIndex, updated);

        guardValue = nextGuardValue();
        // The multiplication wraps modulo 2^64. The scrambled value is returned, while the stored
        // state keeps the unscrambled word.
        return readStateWord(stateIndex) * 1181783497276652981L;
    }
    public static int guardExpected;

    public static int getSeed() {
        // Double-checked initialization: the lock lets only one thread run the warmup, and the
        // inner check stops a thread that waited on the lock from running it again.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Runs ten steps and keeps only the output of the last one, leaving the state
                    // advanced by ten.
                    for (int warmup = 0; warmup < 10; warmup++) {
                        cachedResult = nextStateValue();
                    }
                    initialized = true;
                }
            }
        }
        // Narrowing keeps the low 32 bits. Because getSeed never advances the generator after the
        // first call, every call returns the same int.
        return (int) cachedResult;
    }

    /**
     * This value is overwritten by the first getSeed call before it is ever returned.
     */
    public static long cachedResult = 0x10L;
    public static Object lock = new Object();
    public static int stateIndex = 0;
    public static int guardValue = 94;

    /**
     * Maps indexes 0 to 15 onto the matching field, and any other index reads as 0.
     */
    public static long readStateWord(int index) {
        long result = 0L;
        switch (index) {
            case 0:
                result = stateWord0;
                break;
            case 1:
                result = stateWord1;
                break;
            case 2:
                result = stateWord2;
                break;
            case 3:
                result = stateWord3;
                break;
            case 4:
                result = stateWord4;
                break;
            case 5:
                result = stateWord5;
                break;
            case 6:
                result = stateWord6;
                break;
            case 7:
                result = stateWord7;
                break;
            case 8:
                result = stateWord8;
                if ((guardAddend + guardValue) * guardValue % guardDivisor != guardExpected) {
                    guardValue = nextGuardValue();
                    guardExpected = 51;
                }
                break;
            case 9:
                result = stateWord9;
                break;
            case 10:
                result = stateWord10;
                break;
            case 11:
                result = stateWord11;
                break;
            case 12:
                result = stateWord12;
                break;
            case 13:
                result = stateWord13;
                break;
            case 14:
                result = stateWord14;
                break;
            case 15:
                result = stateWord15;
                break;
            default:
                result = 0L;
        }
        return result;
    }

    /**
     * Counterpart of readStateWord, where an index outside 0 to 15 is ignored.
     */
    public static void writeStateWord(int index, long value) {
        switch (index) {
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
                break;
            case 7:
                stateWord7 = value;
                break;
            case 8:
                if ((guardAddend + guardValue) * guardValue % guardDivisor != 0) {
                    guardValue = nextGuardValue();
                    guardExpected = 17;
                }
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
            default:
                break;
        }
    }

    public static int nextGuardValue() {
        return 88;
    }

    public static int guardAddend = 1;

    /**
     * These are the generator's starting words, so changing any of them changes every seed
     * produced.
     */
    public static long stateWord0 = 1681760360117683291L;
    public static long stateWord1 = -957851619112293526L;
    public static long stateWord2 = 1061791643135605587L;
    public static long stateWord3 = -3076535889667033034L;
    public static long stateWord4 = -7685785669222099306L;
    public static long stateWord5 = -8082225345679092860L;
    public static long stateWord6 = -1113939974508614840L;
    public static long stateWord7 = 8271799721807514802L;
    public static long stateWord8 = 5943095498255189170L;
    public static long stateWord9 = -3418688592821642007L;
    public static long stateWord10 = 8344255948126853462L;
    public static long stateWord11 = -4487469752290230L;
    public static long stateWord12 = 9116850134752886083L;
    public static long stateWord13 = 1168296555176617575L;
    public static long stateWord14 = 1607288066109367722L;
    public static long stateWord15 = 8048370191330208244L;

    static {
        int value = nextGuardValue();
        if ((guardAddend + value) * value % guardDivisor != 0) {
            guardValue = nextGuardValue();
            guardExpected = 51;
        }
    }
}
