package unnamed;

/** Counter arithmetic of the obfuscated control flow, reduced modulo m. */
public final class CounterMath {
    private CounterMath() {
    }

    /** (a - b - c) % m. */
    public static int differenceMod(int a, int b, int c, int m) {
        return (a - b - c) % m;
    }

    /** (a + b - c) % m. */
    public static int sumMod(int a, int b, int c, int m) {
        return (a + b - c) % m;
    }
}
