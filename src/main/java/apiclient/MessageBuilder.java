package apiclient;

/** Builds the messages of a connection to a remote service, through its proxy. */
public class MessageBuilder {
    public final Object proxy;

    public MessageBuilder(Object proxy) {
        this.proxy = proxy;
    }
}
