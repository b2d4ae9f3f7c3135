package listeners;

import java.util.LinkedList;
import java.util.List;

import connection.ConnectionState;

/** The actions waiting for a connection, the connection's state, and the pending callback. */
public class ListenerRegistry {
    public ConnectionState state = ConnectionState.CONNECTING;
    public List listeners = new LinkedList();
    public Object callback;
}
