package metrics;

/** Builds the record of one network request. */
public class RequestMetricBuilder {

    public String url;
    public String method;
    public long startTimeMicros;

    public RequestMetricBuilder setStartTime(long startTimeMicros) {
        this.startTimeMicros = startTimeMicros;
        return this;
    }
}
