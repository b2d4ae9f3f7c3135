package app.tasks2;

/** Listens to one transport of a channel; parent holds the channel it reports to. */
public final class TransportListener {
    public static final class Parent {
        public final Object channel;

        public Parent(Object channel) {
            this.channel = channel;
        }
    }

    public final Parent parent;
    public final Object transport;

    public TransportListener(Parent parent, Object transport) {
        this.parent = parent;
        this.transport = transport;
    }
}
