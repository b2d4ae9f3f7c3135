package network;

/** The SDK's HTTP settings: timeouts in milliseconds and the read buffer size in bytes. */
public enum NetworkSetting {
    HTTP_READ_TIMEOUT(10000),
    HTTP_CONNECT_TIMEOUT(10000),
    READ_BYTE(1024);

    private final int value;

    NetworkSetting(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
