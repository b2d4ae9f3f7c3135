package camera;

/** The latest value an observable gave out. */
public final class ResultHolder {
    public ValueWrapper result;
}
