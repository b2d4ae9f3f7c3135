package diagnostics;

/** Reports a broken internal assumption. */
public final class IndexCompilationContext {
    private IndexCompilationContext() {
    }

    public static void fail(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
