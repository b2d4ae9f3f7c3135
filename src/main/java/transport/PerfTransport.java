package transport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Where finished performance metrics go (kept in order of arrival). */
public class PerfTransport {

    public static final PerfTransport instance = new PerfTransport();

    public final List<Object> logged = new CopyOnWriteArrayList<>();

    public void log(Object metric) {
        logged.add(metric);
    }
}
