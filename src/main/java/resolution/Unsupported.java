package resolution;

/** The camera can't run the required features together. */
public final class Unsupported {
    public static final Unsupported INSTANCE = new Unsupported();

    private Unsupported() {
    }
}
