package appstate;

/** Tracks whether the app is in the foreground (one instance per process). */
public class AppStateTracker {

    private static AppStateTracker instance;

    public volatile boolean foreground;

    public static synchronized AppStateTracker getInstance() {
        if (instance == null) {
            instance = new AppStateTracker();
        }
        return instance;
    }
}
