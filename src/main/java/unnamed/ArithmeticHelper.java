package unnamed;

/**
 * Arithmetic of the obfuscated counter updates: the callers spell x + k in bit operations and
 * hand the two halves here.
 */
public final class ArithmeticHelper {

    private ArithmeticHelper() {
    }

    /** (a - b - c) % m; with b = ~(2(x & k)) and c = 1 this is (x ^ k) + 2(x & k), i.e. x + k. */
    public static int subtractMod(int a, int b, int c, int m) {
        return (a - b - c) % m;
    }

    /** (a - b * c) % m; with a = 2(x | k), b = x ^ k and c = 1 this is (x + k) % m. */
    public static int mixModulo(int a, int b, int c, int m) {
        return (a - b * c) % m;
    }

    /** (a + b - c) % m. */
    public static int addMod(int a, int b, int c, int m) {
        return (a + b - c) % m;
    }

    /** The builder's text followed by the exception's message. */
    public static String withMessage(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    /** The first text followed by the second. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** The builder's text followed by the value and the suffix. */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** (a + b) * c % m, the guard predicates' check value. */
    public static int evaluate(int a, int b, int c, int m) {
        return (a + b) * c % m;
    }

    /** A builder that starts with the text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** The same check value under the other names its callers use. */
    public static int computeCheck(int a, int b, int c, int m) {
        return evaluate(a, b, c, m);
    }

    public static int compute(int a, int b, int c, int m) {
        return evaluate(a, b, c, m);
    }

    public static int productMod(int a, int b, int c, int m) {
        return evaluate(a, b, c, m);
    }

    /** A builder that starts with the text, under the other name its callers use. */
    public static StringBuilder startBuilder(String text) {
        return builderOf(text);
    }
}
