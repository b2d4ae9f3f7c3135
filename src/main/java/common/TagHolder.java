package common;

/** Hex text of bytes. */
public final class TagHolder {
    private TagHolder() {
    }

    /** Two lower-case hex digits per byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return text.toString();
    }
}
