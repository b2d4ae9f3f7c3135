package app.tasks2;

/** A task on a channel. */
public class ChannelTask {
    public final ChannelImpl channel;

    public ChannelTask(ChannelImpl channel) {
        this.channel = channel;
    }
}
