package pool;

/** Makes a new object for a pool when it has none to hand out. */
public interface ObjectFactory {
    Object create();
}
