package session;

/** Counts the frames one pass of writing sent: size is how many. kind says which pass. */
public final class SessionConfig {
    public final int kind;
    public final boolean flag;
    public int size;

    public SessionConfig(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
