/*
 * Caches the first value a Supplier produces and returns it on every later get(), so the supplier
 * runs at most once if it completes normally. of() returns an existing DoubleCheck unchanged
 * rather than wrapping it again.
 */
package app.provider;

public final class DoubleCheck implements Provider2 {
    /**
     * Marks the not-yet-computed state, so a null from the supplier is cached like any other
     * value.
     */
    public static final Object UNINITIALIZED_SENTINEL = new Object();
    public volatile Supplier delegate;
    public volatile Object instance;

    public static Provider2 of(Supplier p) {
        if ((Object) p instanceof DoubleCheck) {
            return (Provider2) p;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = UNINITIALIZED_SENTINEL;
        doubleCheck.delegate = p;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object t;
        Object t2 = this.instance;
        if (t2 == UNINITIALIZED_SENTINEL) {
            synchronized (this) {
                t = this.instance;
                if (t == UNINITIALIZED_SENTINEL) {
                    t2 = this.delegate.get();
                    Object t3 = this.instance;
                    // The lock is reentrant, so a get() made from inside delegate.get() can store
                    // a value first. The same value is then accepted; a different one throws.
                    if (!(t3 == UNINITIALIZED_SENTINEL || t3 == t2)) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + t3 + " & " + t2 + ". This is likely due to a circular dependency.");
                    }
                    this.instance = t2;
                    // Drops the supplier once a value is stored, since it is read only while
                    // instance holds the sentinel.
                    this.delegate = null;
                } else {
                    t2 = t;
                }
            }
        }
        return t2;
    }
}
