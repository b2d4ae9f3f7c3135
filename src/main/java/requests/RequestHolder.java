package requests;

/** Makes calls over a channel, each with the holder's call options (callback). */
public final class RequestHolder {
    public final Object callback;

    public RequestHolder(Object callback) {
        this.callback = callback;
    }
}
