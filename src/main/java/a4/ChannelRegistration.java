package a4;

/**
 * Where a player's host API was registered: the messenger and the channel suffix.
 */
public final class ChannelRegistration {
    public final Object messenger;
    public final Object channelSuffix;

    public ChannelRegistration(Object messenger, Object channelSuffix) {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
