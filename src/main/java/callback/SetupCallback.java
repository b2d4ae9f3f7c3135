package callback;

/**
 * Hears how connecting to the store's install referrer service ended: 0 connected, 1 the bind was
 * refused, 2 no store service is available, 3 the client is connecting or closed, 4 no permission.
 */
public interface SetupCallback {
    void onFinished(int responseCode);
}
