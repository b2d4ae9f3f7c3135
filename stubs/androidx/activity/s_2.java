/*
 * Stand-in for androidx.activity.s_2, an obfuscated class of the app's build (no published jar has
 * it): the activity's fully-drawn reporter. a reports fully drawn once no reporter is left.
 */
package androidx.activity;

public final class s_2 {
    private final Object lock = new Object();
    private final Runnable onReportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public s_2(Runnable onReportFullyDrawn) {
        this.onReportFullyDrawn = onReportFullyDrawn;
    }

    /** The posted report: it reports fully drawn, once, if no reporter still holds it back. */
    public static void a(s_2 reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.onReportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
