package crashlytics;

import appcore.AppHandle;

import crashreport.CrashReporter;

/** The crash-reporting plugin's answers to Dart. */
public final class CrashlyticsPlugin {

    /**
     * Whether reports are collected for the app: the flag set through the reporter, or the app's
     * default (on) when none was set. A deleted app throws.
     */
    public static boolean isCollectionEnabled(CrashlyticsPlugin plugin, AppHandle app) {
        app.ensureValid();
        Boolean enabled = CrashReporter.getInstance().collectionEnabled;
        return enabled == null || enabled;
    }
}
