package fallbacks;

/** What runs instead of work handed to a released node: kind 4 drops the work. */
public final class FallbackAction implements Runnable {
    public final int kind;

    public FallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
