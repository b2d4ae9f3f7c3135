package wrapper;

/** Holds the call that a delivered result belongs to. */
public class CallWrapper {

    public final Object call;

    public CallWrapper(Object call) {
        this.call = call;
    }
}
