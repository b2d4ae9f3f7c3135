package reactive;

/** Acts on a value. */
public interface Action {
    void accept(Object obj);
}
