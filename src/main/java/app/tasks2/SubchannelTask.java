package app.tasks2;

/** A task on a subchannel. */
public class SubchannelTask {
    public final Subchannel subchannel;

    public SubchannelTask(Subchannel subchannel) {
        this.subchannel = subchannel;
    }
}
