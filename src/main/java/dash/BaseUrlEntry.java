package dash;

/** A DASH manifest's base URL with its service location, priority and weight. */
public final class BaseUrlEntry {
    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    public BaseUrlEntry(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }
}
