package messaging;

/**
 * Hands out the in-app messaging component that it was built with.
 */
public final class MessagingComponentWrapper {
    public final MessagingComponent component;

    public MessagingComponentWrapper(MessagingComponent component) {
        this.component = component;
    }
}
