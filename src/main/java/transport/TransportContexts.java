package transport;

import common.GenericBuilder;

import event.Priority;

/** Makes builders of transport contexts; the priority is DEFAULT unless set. */
public final class TransportContexts {
    private TransportContexts() {
    }

    public static GenericBuilder builder() {
        GenericBuilder builder = new GenericBuilder(28);
        builder.tag = Priority.DEFAULT;
        return builder;
    }
}
