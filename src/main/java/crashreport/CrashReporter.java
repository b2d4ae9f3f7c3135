package crashreport;

/**
 * The crash reporter: whether it collects reports. Until collection is set explicitly, it follows
 * the app's default (on).
 */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    /** The collection flag set explicitly; null while the default applies. */
    public volatile Boolean collectionEnabled;

    /** The reporter's keys, log and recorded errors. */
    public final app.crashcore.ReporterCore core = new app.crashcore.ReporterCore();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled;
    }
}
