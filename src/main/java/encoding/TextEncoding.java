package encoding;

/**
 * Bytes as text in base 16: hex uses upper-case digits, its alternate lower-case ones.
 */
public final class TextEncoding {
    public static final TextEncoding hex = new TextEncoding("0123456789ABCDEF".toCharArray());
    private final char[] digits;

    private TextEncoding(char[] digits) {
        this.digits = digits;
    }

    public TextEncoding alternate() {
        return new TextEncoding(new String(this.digits).toLowerCase(java.util.Locale.ROOT).toCharArray());
    }

    public String encode(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(this.digits[(b >> 4) & 0xF]).append(this.digits[b & 0xF]);
        }
        return text.toString();
    }
}
