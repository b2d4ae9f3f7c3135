/*
 * Stand-in for androidx.activity.m_2, an obfuscated class of the app's build (no published jar has
 * it): the activity's report-fully-drawn executor; b is the runnable waiting to run, run once.
 */
package androidx.activity;

public final class m_2 {
    public Runnable b;

    public m_2(Runnable b) {
        this.b = b;
    }
}
