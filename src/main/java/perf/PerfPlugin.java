package perf;

import callback.ResultSink;
import com.google.firebase.perf.metrics.Trace;
import java.util.HashMap;
import java.util.Map;
import metrics.RequestMetric;
import outcome.Outcome;

/** The performance plugin's state: the running traces and HTTP metrics by id, and the next ids. */
public class PerfPlugin {

    public static final Map<Integer, Trace> traces = new HashMap<>();
    public static final Map<Integer, RequestMetric> httpMetrics = new HashMap<>();
    public static int nextTraceId;
    public static int nextHttpMetricId;

    /** Reports the failure to the caller. */
    public static void reportError(ResultSink result, Exception e) {
        result.invoke(new Outcome(e));
    }
}
