package common;

import android.content.Context;

/** The application context, set when the plugin attaches to the engine. */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {}
}
