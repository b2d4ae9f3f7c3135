package core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's Firebase app: its context and options, usable until it is deleted.
 */
public final class CoreApp {
    public final Context context;
    public final CoreOptions options;
    private final AtomicBoolean deleted = new AtomicBoolean();

    public CoreApp(Context context, CoreOptions options) {
        this.context = context;
        this.options = options;
    }

    public void delete() {
        this.deleted.set(true);
    }

    public void checkNotDeleted() {
        if (this.deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
