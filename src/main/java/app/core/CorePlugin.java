package app.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The Firebase core plugin: initializes the apps Dart asks for (TaskDispatcher kind 15). */
public final class CorePlugin {

    /** The log level asked for each app, by app name. */
    public static final Map<String, String> logLevels = new ConcurrentHashMap<>();

    public final Context appContext;

    public CorePlugin(Context appContext) {
        this.appContext = appContext;
    }
}
