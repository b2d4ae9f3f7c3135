package factory;

/** Makes the analytics client's upload requests; kind says which endpoint they go to. */
public final class RequestFactory {
    public final int kind;

    public RequestFactory(int kind) {
        this.kind = kind;
    }
}
