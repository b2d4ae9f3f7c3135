package deferred;

/** A component that may become available later; get() gives it once it is. */
public interface DeferredProvider {
    Object get();
}
