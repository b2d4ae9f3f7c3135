package remote;

/** A call made on a connected client, completing the given result source. */
public interface RemoteInvocation {
    void accept(Object client, Object resultSource);
}
