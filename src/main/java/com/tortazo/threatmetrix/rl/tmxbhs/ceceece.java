/*
 * Pseudo-random generator over sixteen static long slots, plus a lazily computed int that other
 * classes XOR with constants to get the chars they decode. c00630063cc0063c advances a 4-bit
 * index, mixes the old and new slots with shifts, stores the mix and returns it times a constant.
 * c0063ccc0063c and ccccc0063c read and write the slots by index. All state is public and static,
 * and only the one-time setup in cc0063cc0063c takes a lock.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

public class ceceece {
    /**
     * The first of the sixteen slot start values, which map to indices 0..15 in declaration order
     * through c0063ccc0063c and ccccc0063c. Changing any of them changes the value cached by
     * cc0063cc0063c and every char derived from it.
     */
    public static long nnnnnn006E = -3811328478023495414L;
    public static boolean nnnnn006E006E = false;
    /**
     * Current slot index, kept in 0..15 by the & 15 in c00630063cc0063c.
     */
    public static int nn006Enn006E006E = 0;
    /**
     * Lock object for the one-time setup in cc0063cc0063c.
     */
    public static Object n006E006Enn006E006E = new Object();

    public static long n006Ennnn006E = 7170237114858460444L;
    public static long nn006Ennn006E = -5223460265557553877L;
    public static long n006E006Ennn006E = -3924791211658693624L;
    public static long nnn006Enn006E = 3991626460511348555L;
    public static long n006En006Enn006E = 5827615892591739659L;
    public static long nn006E006Enn006E = -7650005857831035303L;
    public static long n006E006E006Enn006E = -7519558867970753073L;
    public static long nnnn006En006E = -3974640438029760827L;
    public static long n006Enn006En006E = -4605063158458788643L;
    public static long nn006En006En006E = -4796934405931524851L;
    public static long n006E006En006En006E = -4342518664022535089L;
    public static long nnn006E006En006E = 506184029485706647L;
    public static long n006En006E006En006E = -5031379583833521719L;
    public static long nn006E006E006En006E = -4518485325848844863L;
    public static long n006E006E006E006En006E = 8305926794455557546L;
    public static int x00780078xx00780078 = 1;
    public static int xxx0078x00780078 = 2;
    public static int xx0078xx00780078 = 1;
    public static int xx00780078x00780078 = 0;

    static {
        int sum = xx0078xx00780078 + x00780078xx00780078;
        if (sum * xx0078xx00780078 % xxx0078x00780078 != 0) {
            xx0078xx00780078 = 27;
            xx00780078x00780078 = 45;
        }
    }

    // xorshift-style step over the sixteen state slots
    public static long c00630063cc0063c() {
        // Reads the current slot before advancing. For example, index 15 advances to (15 + 1) & 15
        // = 0, so slots 15 and 0 are mixed and the result goes into slot 0.
        final long currentState = c0063ccc0063c(nn006Enn006E006E);
        long nextState = c0063ccc0063c(nn006Enn006E006E = (nn006Enn006E006E + 1) & 15);
        // >> is an arithmetic shift, so a negative state copies its sign bit into the vacated high
        // bits.
        nextState ^= nextState << 31;
        nextState ^= nextState >> 11;
        nextState ^= currentState ^ (currentState >> 30);
        int sum = xx0078xx00780078 + x00780078xx00780078;
        if (sum * xx0078xx00780078 % xxx0078x00780078 != xx00780078x00780078) {
            xx0078xx00780078 = x0078x0078x00780078();
            xx00780078x00780078 = 16;
        }
        // The mix is stored before returning so the next call builds on it. The return reads it
        // back and multiplies with wrapping 64-bit overflow.
        ccccc0063c(nn006Enn006E006E, nextState);
        return c0063ccc0063c(nn006Enn006E006E) * 1181783497276652981L;
    }

    /**
     * Double-checked locking: the first caller runs ten steps and caches the last output; later
     * calls return its low 32 bits without stepping. The cached value depends on how many steps
     * ran before, so calling c00630063cc0063c directly before the first call here changes every
     * decoded char.
     */
    public static int cc0063cc0063c() {
        if (!nnnnn006E006E) {
            synchronized (n006E006Enn006E006E) {
                if (!nnnnn006E006E) {
                    for (int i = 0; i < 10; i++) n006Ennn006E006E = c00630063cc0063c();
                    nnnnn006E006E = true;
                }
            }
        }
        return (int) n006Ennn006E006E;
    }

    public static int x0078x0078x00780078() {
        return 94;
    }

    /**
     * Cached generator output. Its declared 16L is replaced on the first call to cc0063cc0063c.
     */
    public static long n006Ennn006E006E = 16L;

    /**
     * An index outside 0..15 returns 0 instead of throwing.
     */
    public static long c0063ccc0063c(final int seed) {
        switch (seed) {
            case 0:
                return nnnnnn006E;
            case 1:
                return n006Ennnn006E;
            case 2:
                return nn006Ennn006E;
            case 3:
                return n006E006Ennn006E;
            case 4:
                return nnn006Enn006E;
            case 5:
                return n006En006Enn006E;
            case 6:
                return nn006E006Enn006E;
            case 7:
                return n006E006E006Enn006E;
            case 8:
                return nnnn006En006E;
            case 9:
                int sum = xx0078xx00780078 + x00780078xx00780078;
                if (sum * xx0078xx00780078 % xxx0078x00780078 != 0) {
                    xx0078xx00780078 = 51;
                    x00780078xx00780078 = x0078x0078x00780078();
                }
                return n006Enn006En006E;
            case 10:
                return nn006En006En006E;
            case 11:
                return n006E006En006En006E;
            case 12:
                return nnn006E006En006E;
            case 13:
                return n006En006E006En006E;
            case 14:
                return nn006E006E006En006E;
            case 15:
                return n006E006E006E006En006E;
            default:
                return 0L;
        }
    }

    /**
     * An index outside 0..15 changes nothing.
     */
    public static void ccccc0063c(final int index, final long value) {
        switch (index) {
            case 0:
                nnnnnn006E = value;
                break;
            case 1:
                n006Ennnn006E = value;
                break;
            case 2:
                nn006Ennn006E = value;
                break;
            case 3:
                n006E006Ennn006E = value;
                break;
            case 4:
                nnn006Enn006E = value;
                break;
            case 5:
                n006En006Enn006E = value;
                break;
            case 6:
                nn006E006Enn006E = value;
                break;
            case 7:
                n006E006E006Enn006E = value;
                break;
            case 8:
                nnnn006En006E = value;
                break;
            case 9:
                n006Enn006En006E = value;
                break;
            case 10:
                nn006En006En006E = value;
                break;
            case 11:
                n006E006En006En006E = value;
                break;
            case 12:
                nnn006E006En006E = value;
                int sum = xx0078xx00780078 + x00780078xx00780078;
                if (sum * xx0078xx00780078 % xxx0078x00780078 != xx00780078x00780078) {
                    xx0078xx00780078 = x0078x0078x00780078();
                    xx00780078x00780078 = 19;
                }
                break;
            case 13:
                n006En006E006En006E = value;
                break;
            case 14:
                nn006E006E006En006E = value;
                break;
            case 15:
                n006E006E006E006En006E = value;
                break;
        }
    }
}
