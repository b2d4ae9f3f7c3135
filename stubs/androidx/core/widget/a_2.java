// Stand-in for androidx.core.widget.a_2, an obfuscated class of the app's build (core's clamped
// scroller of the auto-scroll helper) that no published jar holds: start (e), last delta time (f),
// stop (g), ramp-down (i) times, stop value (h), target velocity (d); a(t) is the ramp value at t.
package androidx.core.widget;

public class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;
    public int rampUp = 500;

    /** The ramp value at the time: rising over rampUp ms from e, falling over i ms after g. */
    public float a(long time) {
        if (time < e) {
            return 0f;
        }
        if (g < 0 || time < g) {
            return Math.min(1f, (time - e) / (float) rampUp) * 0.5f;
        }
        long elapsed = time - g;
        return (1f - h) + h * Math.min(1f, Math.max(0f, elapsed / (float) i));
    }
}
