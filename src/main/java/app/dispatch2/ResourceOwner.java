package app.dispatch2;

/** Something that holds a resource until it is released. */
public interface ResourceOwner {
    void release();
}
