package app.perf;

import java.util.ArrayList;
import java.util.List;

/** Takes finished traces for sending, each with the process state it ran in. */
public final class TraceTransport {

    public final List<TraceMessage> traces = new ArrayList<>();
    public final List<ProcessState> states = new ArrayList<>();

    /** Queues the trace to be sent. */
    public synchronized void c(TraceMessage trace, ProcessState state) {
        traces.add(trace);
        states.add(state);
    }
}
