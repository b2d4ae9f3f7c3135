package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app measurement runtime: its context, worker scheduler, logger, preferences, config, event
 * tracker, service client, utils and upload scheduler. Components are checked before use: present
 * (checkComponent, checkNotNull), initialized (checkInitialized) or active (checkActive).
 */
public final class MeasurementRuntime {

    /** A component of the runtime; it is usable once initialized. */
    public abstract static class Component {
        public final Object runtime;
        public boolean initialized;

        protected Component(MeasurementRuntime runtime) {
            this.runtime = runtime;
        }

        public void assertOnWorker() {
            ((MeasurementRuntime) runtime).scheduler.assertOnWorker();
        }

        public void assertInitialized() {
            if (!initialized) {
                throw new IllegalStateException("Not initialized");
            }
        }
    }

    /** The worker thread all measurement work runs on. */
    public static final class Scheduler {
        private final Handler handler;

        public Scheduler(Looper looper) {
            this.handler = new Handler(looper);
        }

        public void post(Runnable task) {
            handler.post(task);
        }

        public void assertOnWorker() {
            if (Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** Log lines of one level. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logPair(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }

    public static final class Logger {
        public final Level verbose = new Level(Log.VERBOSE);
        public final Level debug = new Level(Log.DEBUG);
        public final Level info = new Level(Log.INFO);
        public final Level warn = new Level(Log.WARN);
        public final Level error = new Level(Log.ERROR);
    }

    /** A stored boolean preference. */
    public static final class BooleanPref {
        private final SharedPreferences preferences;
        private final String key;

        BooleanPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static final class Preferences extends Component {
        public final BooleanPref backgroundedPref;

        Preferences(MeasurementRuntime runtime) {
            super(runtime);
            backgroundedPref = new BooleanPref(runtime.context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0), "backgrounded");
            initialized = true;
        }
    }

    /** Settings: flag values (from the flag source when one is set, else the flag's default). */
    public static final class Config {
        public final String packageId;
        public Object flagSource;
        public boolean engagementDisabled;
        private final Map<String, Object> overrides = new HashMap<>();

        Config(String packageId) {
            this.packageId = packageId;
        }

        public boolean isEngagementDisabled() {
            return engagementDisabled;
        }

        public void set(Flags.Flag flag, Object value) {
            overrides.put(flag.name, value);
        }

        private Object value(Flags.Flag flag) {
            Object value = overrides.get(flag.name);
            return value != null ? value : flag.get(flagSource);
        }

        public boolean isEnabled(String packageName, Flags.Flag flag) {
            return Boolean.TRUE.equals(value(flag));
        }

        public long getLong(String packageName, Flags.Flag flag) {
            return ((Number) value(flag)).longValue();
        }
    }

    public static final class Utils extends Component {
        public int serviceVersion;
        public long triggerEligibility;

        Utils(MeasurementRuntime runtime) {
            super(runtime);
            initialized = true;
        }

        public int serviceVersion() {
            return serviceVersion;
        }

        public long triggerEligibility() {
            return triggerEligibility;
        }

        public boolean isSameApp(String packageName, String other) {
            return packageName != null && packageName.equals(other);
        }
    }

    /** Runs uploads after a delay on the worker. */
    public static final class UploadScheduler {
        private final Handler handler;
        private final Runnable upload;

        public UploadScheduler(Scheduler scheduler, Runnable upload) {
            this.handler = scheduler.handler;
            this.upload = upload;
        }

        public void scheduleUpload(long delayMillis) {
            handler.removeCallbacks(upload);
            handler.postDelayed(upload, delayMillis);
        }
    }

    public final Context context;
    public final Scheduler scheduler;
    public final Logger logger = new Logger();
    public final Preferences preferences;
    public final Config config;
    public final Utils utils;
    public final EventTracker eventTracker;
    public UploadScheduler uploadScheduler;
    private final ServiceClient serviceClient;

    public MeasurementRuntime(Context context, Looper worker) {
        this.context = context;
        this.scheduler = new Scheduler(worker);
        this.preferences = new Preferences(this);
        this.config = new Config(context.getPackageName());
        this.utils = new Utils(this);
        this.eventTracker = new EventTracker(this);
        this.serviceClient = new ServiceClient(this);
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkInitialized(Component component) {
        checkComponent(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void checkActive(Component component) {
        checkInitialized(component);
    }
}
