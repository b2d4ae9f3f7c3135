/*
 * Picks which of three shared segment codecs handles a character value, and declares the
 * operations each segment supplies: a range test, encode, decode and a mask. The three instances
 * are built once when the class loads and are then reused. The selector d0064ddd00640064 chooses
 * among them by testing bits of the value.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Base abstract class describing a UTF-8 segment.
 */
public abstract class tctttct {
    // Guard state updated by the checks below; it does not affect any result.
    public static int c0063c0063cc0063 = 2;
    public static int ccc0063cc0063;
    public static int cc0063ccc0063;
    public static int c00630063ccc0063;

    public abstract boolean inRange(int currentCharacter);

    public abstract int encode(int currentCharacter);

    public abstract int decode(int encodedValue);

    public abstract int getMask();

    public static final tctttct m006D006D006D006Dm006D;
    public static final tctttct mmmmm006D006D;
    public static final tctttct m006Dmmm006D006D;

    static {
        cc0063ccc0063 = 26;
        ccc0063cc0063 = 1;
        int state = cc0063ccc0063;
        if ((ccc0063cc0063 + state) * state % c0063c0063cc0063 != 0) {
            cc0063ccc0063 = cc00630063cc0063();
            c00630063ccc0063 = 91;
        }
        m006D006D006D006Dm006D = new Utf8SingleByteSegment();
        if ((cc00630063cc0063() + ccc0063cc0063) * cc00630063cc0063() % c0063c0063cc0063 != c00630063ccc0063) {
            cc0063ccc0063 = 68;
            c00630063ccc0063 = 99;
        }
        mmmmm006D006D = new OffsetCodec();
        m006Dmmm006D006D = new tttttct();
    }

    public static int cc00630063cc0063() {
        return 54;
    }

    /**
     * Tests mask 63488 (bits 11 to 15) first, then mask 1920 (bits 7 to 10). For example, 65 sets
     * neither and gets the single-byte segment, 300 sets bit 8 and gets OffsetCodec, and 5000 sets
     * bit 12 and gets tttttct. Any negative value sets the high bits and also gets tttttct.
     */
    public static tctttct d0064ddd00640064(int currentCharacter) {
        // Zero goes to OffsetCodec, the same segment this method picks for 128 to 2047, rather
        // than to the single-byte segment.
        if (currentCharacter == 0) {
            return mmmmm006D006D;
        }
        if ((63488 & currentCharacter) != 0) {
            int sum = cc00630063cc0063() + ccc0063cc0063;
            if (cc00630063cc0063() * sum % c0063c0063cc0063 != c00630063ccc0063) {
                cc0063ccc0063 = cc00630063cc0063();
                c00630063ccc0063 = 47;
            }
            return m006Dmmm006D006D;
        }
        int twoByteBits = currentCharacter & 1920;
        int state = cc0063ccc0063;
        if ((ccc0063cc0063 + state) * state % c0063c0063cc0063 != c00630063ccc0063) {
            cc0063ccc0063 = cc00630063cc0063();
            c00630063ccc0063 = 19;
        }
        if (twoByteBits != 0) {
            return mmmmm006D006D;
        }
        return m006D006D006D006Dm006D;
    }
}
