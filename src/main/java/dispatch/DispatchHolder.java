package dispatch;

/** Holds the object a dispatched task works on. */
public class DispatchHolder {
    public Object payload;

    public DispatchHolder(Object payload) {
        this.payload = payload;
    }
}
