package app.perfproto;

import app.perf.TraceMessage;

/**
 * One performance event as it is sent: exactly one of a trace, a network request or a gauge. Built
 * through its Builder, which copies its message before the first write.
 */
public final class PerfMetric {

    public TraceMessage traceMetric;
    public NetworkRequestMetric networkRequestMetric;
    public GaugeMetric gaugeMetric;

    /** A builder over a message of its own once copyOnWrite has run. */
    public static final class Builder {
        public PerfMetric instance = new PerfMetric();
        private boolean copied;

        public void copyOnWrite() {
            if (!copied) {
                PerfMetric copy = new PerfMetric();
                copy.traceMetric = instance.traceMetric;
                copy.networkRequestMetric = instance.networkRequestMetric;
                copy.gaugeMetric = instance.gaugeMetric;
                instance = copy;
                copied = true;
            }
        }

        public PerfMetric build() {
            copied = false;
            return instance;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setTraceMetric(PerfMetric metric, TraceMessage trace) {
        metric.traceMetric = trace;
    }

    public static void setNetworkRequestMetric(PerfMetric metric, NetworkRequestMetric request) {
        metric.networkRequestMetric = request;
    }

    public static void setGaugeMetric(PerfMetric metric, GaugeMetric gauge) {
        metric.gaugeMetric = gauge;
    }
}
