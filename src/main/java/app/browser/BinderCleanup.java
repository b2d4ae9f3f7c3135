package app.browser;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Run when a client's binder dies: removes that client's connection from the service, keyed by
 * the binder of the client's messenger.
 */
public final class BinderCleanup {
    public static final class Service {
        public final Map<IBinder, Object> connections = new HashMap<>();
    }

    public static final class Callbacks {
        public final Object messenger;

        public Callbacks(Object messenger) {
            this.messenger = messenger;
        }
    }

    public final Service service;
    public final Callbacks callbacks;

    public BinderCleanup(Service service, Callbacks callbacks) {
        this.service = service;
        this.callbacks = callbacks;
    }
}
