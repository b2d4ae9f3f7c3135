package crashlytics;

import appcore.AppHandle;

import crashreport.CrashReporter;

/** The crash-reporting plugin's answers to Dart. */
public final class CrashlyticsPlugin {

    /** The plugin's channel to Dart; null until it is attached. */
    public io.flutter.plugin.common.MethodChannel channel;

    /**
     * A stack frame Dart sent (file, line, class, method); null when it lacks the line or method.
     */
    public static StackTraceElement toStackTraceElement(java.util.Map<String, Object> element) {
        try {
            String fileName = (String) element.get("file");
            int lineNumber = ((Number) element.get("line")).intValue();
            String className = (String) element.get("class");
            String methodName = (String) element.get("method");
            return new StackTraceElement(className == null ? "" : className, methodName, fileName, lineNumber);
        } catch (Exception e) {
            return null;
        }
    }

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
