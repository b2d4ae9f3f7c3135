package analytics;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import app.measurement.EventTracker;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementScheduler;
import app.measurement.MeasurementUtils;
import app.measurement.ServiceClient;
import app.measurement.UploadScheduler;

import java.util.HashMap;
import java.util.Map;

/** The measurement service: its flag config and its logger. */
public final class AnalyticsService {
    public final Config config;
    public final Logger logger;

    /** The parts the measurement tasks use (app.tasks2.TaskRunnable); set by the runtime constructor. */
    public Context context;
    public MeasurementScheduler scheduler;
    public PreferencesStore preferences;
    public MeasurementUtils utils;
    public EventTracker eventTracker;
    public UploadScheduler uploadScheduler;
    private ServiceClient serviceClient;

    public AnalyticsService(Config config, Logger logger) {
        this.config = config;
        this.logger = logger;
    }

    /** The runtime of the app: its work runs on the worker looper. */
    public AnalyticsService(Context context, Looper worker) {
        this(new Config(), new Logger());
        this.config.packageId = context.getPackageName();
        this.context = context;
        this.scheduler = new MeasurementScheduler(worker);
        this.preferences = new PreferencesStore(context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0), this);
        this.utils = new MeasurementUtils(this);
        this.eventTracker = new EventTracker(this);
        this.serviceClient = new ServiceClient(this);
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    /** A component must be created before it is used. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkComponent(Object component) {
        checkInitialized(component);
    }

    /** A component must be created and initialized before it is used. */
    public static void checkActive(MeasurementComponent component) {
        checkInitialized(component);
        component.assertInitialized();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    /** Flag values set for an app; a flag not set has its default. */
    public static final class Config {
        public final Map<String, Boolean> values = new HashMap<>();
        public final Map<String, Long> longValues = new HashMap<>();
        public String packageId;
        public Object flagSource;
        public boolean engagementDisabled;

        public boolean isEngagementDisabled() {
            return engagementDisabled;
        }

        public long getLong(String appId, Flags.Flag flag) {
            Long value = longValues.get(flag.name);
            return value == null ? ((Number) flag.get(flagSource)).longValue() : value;
        }

        public boolean isEnabled(String appId, Flags.Flag flag) {
            Boolean value = values.get(flag.name);
            return value == null ? flag.defaultValue : value;
        }
    }

    /** The service's log, by level. */
    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel debug = new Channel(Log.DEBUG);
        public final Channel info = new Channel(Log.INFO);
        public final Channel warning = new Channel(Log.WARN);
        public final Channel error = new Channel(Log.ERROR);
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

        public void logPair(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
