package pool;

/**
 * Tracks whether a pooled object has been released, so a use after release fails loudly.
 */
public final class StateChecker {
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public void throwIfRecycled() {
        if (this.recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
