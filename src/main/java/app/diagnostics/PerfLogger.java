/*
 * Writes performance log lines under the FirebasePerformance tag at debug, info, warning or error
 * level, but only while enabled is true, and it starts false. The formatted variants run
 * String.format with Locale.ENGLISH, so digits and separators do not follow the device locale.
 * getInstance() hands out one shared logger, and every PerfLogger holds the same kind-0 Dispatcher
 * taken from Dispatcher.cachedInstance.
 */
package app.diagnostics;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed logger.
     * The second null check under the lock stops two racing threads from each creating one.
     */
    public static volatile PerfLogger sharedInstance;
    public boolean enabled = false;
    public final Dispatcher delegate;

    public static PerfLogger getInstance() {
        if (sharedInstance == null) {
            synchronized (PerfLogger.class) {
                if (sharedInstance == null) {
                    sharedInstance = new PerfLogger();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Creates the shared Dispatcher at most once, under the Dispatcher.class lock, and reuses it
     * for later loggers.
     */
    public PerfLogger() {
        Dispatcher dispatcher = null;
        synchronized (Dispatcher.class) {
            Dispatcher diagnostics_ni = Dispatcher.cachedInstance;
            if (diagnostics_ni == null) {
                Dispatcher created = new Dispatcher(0);
                diagnostics_ni = created;
                Dispatcher.cachedInstance = created;
            }
            dispatcher = Dispatcher.cachedInstance;
        }
        this.delegate = dispatcher;
    }

    public final void debug(String msg) {
        if (enabled) {
            this.delegate.getClass();
            Log.d("FirebasePerformance", msg);
        }
    }

    public final void debugFormatted(String str, Object... objArr) {
        if (enabled) {
            // Formatting happens only when enabled, so disabled calls skip its cost. A format
            // string that does not match its arguments throws only while logging is on.
            String formatted = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.d("FirebasePerformance", formatted);
        }
    }

    public final void errorFormatted(String str, Object... objArr) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.e("FirebasePerformance", formatted);
        }
    }

    public final void infoFormatted(String str, Object... objArr) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.i("FirebasePerformance", formatted);
        }
    }

    public final void warning(String str) {
        if (enabled) {
            this.delegate.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warningFormatted(String str, Object... objArr) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.w("FirebasePerformance", formatted);
        }
    }
}
