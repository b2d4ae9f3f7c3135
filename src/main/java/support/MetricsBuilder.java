package support;

import java.util.ArrayList;

/** Collects the parts of a metrics snapshot while the store is read. */
public final class MetricsBuilder {
    public Object window;
    public Object logSourceMetrics = new ArrayList<>();
    public Object globalMetrics;
    public Object appNamespace = "";
}
