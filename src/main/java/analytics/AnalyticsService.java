package analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** The measurement service: its flag config and its logger. */
public final class AnalyticsService {
    public final Config config;
    public final Logger logger;

    public AnalyticsService(Config config, Logger logger) {
        this.config = config;
        this.logger = logger;
    }

    /** A component must be created before it is used. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Flag values set for an app; a flag not set has its default. */
    public static final class Config {
        public final Map<String, Boolean> values = new HashMap<>();

        public boolean isEnabled(String appId, Flags.Flag flag) {
            Boolean value = values.get(flag.name);
            return value == null ? flag.defaultValue : value;
        }
    }

    /** The service's log, by level. */
    public static final class Logger {
        public final Channel warning = new Channel(Log.WARN);
    }

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithArg(Object argument, String message) {
            Log.println(priority, "FA", message + ": " + argument);
        }
    }
}
