package handles;

/** A handle on a channel. */
public class ChannelHandle {
    public final Object channel;

    public ChannelHandle(Object channel) {
        this.channel = channel;
    }
}
