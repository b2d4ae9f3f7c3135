package app.tasks2;

/** Refers to a subchannel. */
public class SubchannelRef {
    public final Object subchannel;

    public SubchannelRef(Object subchannel) {
        this.subchannel = subchannel;
    }
}
