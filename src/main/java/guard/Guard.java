package guard;

public final class Guard {
    private Guard() {}

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
