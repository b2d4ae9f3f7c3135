package futures;

/** The answer of a call: its code and body. */
public final class FutureResult {
    public final int code;
    public final Object body;

    public FutureResult(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
