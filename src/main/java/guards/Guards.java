package guards;

/** Checks that a script is run with a scope. */
public final class Guards {
    private Guards() {
    }

    public static <T> T requireScope(T scope) {
        if (scope == null) {
            throw new NullPointerException("no script scope");
        }
        return scope;
    }
}
