package app.crashcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash reporter's state for this run: custom and internal keys, the log, and the errors
 * recorded, all changed on its common worker in the order submitted.
 */
public final class ReporterCore {

    public final Workers workers = new Workers();
    /** When the reporter started; log lines are stamped relative to it. */
    public final long startTime = System.currentTimeMillis();
    public final Map<String, String> customKeys = new ConcurrentHashMap<>();
    public final Map<String, String> internalKeys = new ConcurrentHashMap<>();
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final List<Throwable> nonFatalErrors = Collections.synchronizedList(new ArrayList<>());
    public final List<Throwable> fatalErrors = Collections.synchronizedList(new ArrayList<>());

    /** The reporter's workers. */
    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }
}
