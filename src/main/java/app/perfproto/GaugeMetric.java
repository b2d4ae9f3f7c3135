package app.perfproto;

/** A gauge reading of the session it belongs to (CPU and memory samples). */
public final class GaugeMetric {

    public String sessionId;
}
