package listeners;

/** Delivers one event to a registered listener. */
public interface ListenerNotifier {
    void notifyListener(Object listener);
}
