package headers;

import java.util.BitSet;

/**
 * Characters a header name may hold: lower-case letters, digits, '-', '_' and '.'.
 */
public final class HeaderConstants {
    public static final BitSet legalChars = new BitSet(127);

    static {
        legalChars.set('-');
        legalChars.set('_');
        legalChars.set('.');
        legalChars.set('0', '9' + 1);
        legalChars.set('a', 'z' + 1);
    }

    private HeaderConstants() {
    }
}
