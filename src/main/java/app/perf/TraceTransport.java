package app.perf;

import java.util.ArrayList;
import java.util.List;

/** Takes finished traces for sending, each with the process state it ran in. */
public final class TraceTransport {

    public final List<TraceMessage> traces = new ArrayList<>();
    public final List<ProcessState> states = new ArrayList<>();
    /** The other metric events (network requests, gauges) and their process states. */
    public final List<app.perfproto.PerfMetric> metrics = new ArrayList<>();
    public final List<ProcessState> metricStates = new ArrayList<>();

    /** Queues the trace to be sent. */
    public synchronized void c(TraceMessage trace, ProcessState state) {
        traces.add(trace);
        states.add(state);
    }

    /** Queues a built metric event; a trace goes with the other traces. */
    public synchronized void dispatch(app.perfproto.PerfMetric.Builder event, ProcessState state) {
        app.perfproto.PerfMetric metric = event.build();
        if (metric.traceMetric != null) {
            c(metric.traceMetric, state);
        } else {
            metrics.add(metric);
            metricStates.add(state);
        }
    }
}
