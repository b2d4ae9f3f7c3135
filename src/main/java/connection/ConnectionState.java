package connection;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
