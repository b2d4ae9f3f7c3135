// Stand-in for com.google.firebase.perf.metrics.AppStartTrace as the app's renamed build has it
// (fields renamed): the onResume time (i) and the time of the first draw after it (j).
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    public Timer i;
    public Timer j;
    /** Where the finished app-start traces go. */
    public app.perf.TraceTransport b;
}
