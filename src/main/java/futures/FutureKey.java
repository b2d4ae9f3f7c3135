package futures;

/** Names the call a result belongs to. */
public final class FutureKey {
    public final String name;

    public FutureKey(String name) {
        this.name = name;
    }
}
