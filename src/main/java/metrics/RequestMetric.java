package metrics;

import com.google.firebase.perf.util.Timer;
import transport.PerfTransport;

/** An HTTP request metric: the request's url and method, its timer and record builder, and the transport it goes to. */
public class RequestMetric {

    public final RequestMetricBuilder builder = new RequestMetricBuilder();
    public final Timer timer;
    public final PerfTransport transport;

    public RequestMetric(String url, String method, PerfTransport transport, Timer timer) {
        this.transport = transport;
        this.timer = timer;
        builder.url = url;
        builder.method = method;
    }
}
