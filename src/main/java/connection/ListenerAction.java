package connection;

/** An action queued until the connection state is known. */
public interface ListenerAction {
    void run();
}
