package appcore;

import java.util.HashMap;
import java.util.Map;

/** A named app instance; instances are kept by name until deleted. */
public final class AppHandle {

    private static final Map<String, AppHandle> INSTANCES = new HashMap<>();
    /** The apps not yet deleted, by name. */
    public static final HashMap instances = (HashMap) INSTANCES;

    public final String name;
    private boolean deleted;

    private AppHandle(String name) {
        this.name = name;
    }

    /** The app of that name, created on first use. */
    public static synchronized AppHandle getInstance(String name) {
        AppHandle app = INSTANCES.get(name);
        if (app == null) {
            app = new AppHandle(name);
            INSTANCES.put(name, app);
        }
        return app;
    }

    /** The options the app was initialized with; null for an app only looked up by name. */
    public app.firebase.AppOptions options;
    public android.content.Context context;

    /** Initializes the app of that name; an app already initialized under the name throws. */
    public static synchronized AppHandle initialize(android.content.Context context, app.firebase.AppOptions options, String name) {
        AppHandle app = getInstance(name);
        if (app.options != null) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        app.context = context;
        app.options = options;
        return app;
    }

    public void ensureValid() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        synchronized (AppHandle.class) {
            deleted = true;
            INSTANCES.remove(name);
        }
    }
}
