package network;

/** Status codes of the SDK's requests; a failed request has no HTTP status of its own. */
public enum RequestStatus {
    HTTP_STATUS_FAILED(-1);

    private final int value;

    RequestStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
