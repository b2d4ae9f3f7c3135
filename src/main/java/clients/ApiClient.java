package clients;

/** A client of a Play services API; disconnect ends its connection, saying why. */
public class ApiClient {
    public String disconnectReason;
    public boolean connected = true;

    public void disconnect(String reason) {
        disconnectReason = reason;
        connected = false;
    }
}
