package emoji.font;

/**
 * A value with its kind. Kind 4: the Queue-it queue-passed information, b being the Queue-it token.
 */
public final class p_2 {
    public final int a;
    public final String b;

    public p_2(String b, int a) {
        this.a = a;
        this.b = b;
    }
}
