package app.perfproto;

/** A network request's measurement: its URL, method, response code and timing in microseconds. */
public final class NetworkRequestMetric {

    public String url;
    public String httpMethod;
    public int httpResponseCode;
    public long clientStartTimeUs;
    public long timeToResponseCompletedUs;
}
