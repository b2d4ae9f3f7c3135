package load;

/**
 * Something a load delivers into; it follows the lifecycle of the screen that shows it.
 */
public interface Target {
    void onStart();

    void onStop();

    void onDestroy();
}
