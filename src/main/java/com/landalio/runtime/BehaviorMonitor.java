package com.landalio.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.landalio.rl.android.DrawView;
import com.landalio.rl.android.NonEditTextInputHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * Keeps the keystroke sources of each activity (its monitored EditTexts and its host-drawn keyboard
 * targets) and builds their timings; watches the soft keyboard's key presses through a trap window
 * that sees the touches outside the app, and gathers the motion sensors while a field has focus.
 */
public final class BehaviorMonitor {

    static final String TIMINGS_KEY = "timings";
    static final String TIMINGS_COUNTER_KEY = "timingsCounter";

    public static boolean monitoringEnabled = true;
    public static final SensorCollector sensorCollector = new SensorCollector();

    private static final Map<Context, TimingsContext> contexts = new WeakHashMap<>();
    private static final Set<Context> keyListeners = Collections.newSetFromMap(new WeakHashMap<Context, Boolean>());
    private static final AtomicInteger chunkCounter = new AtomicInteger(0);
    private static Context sensorContext;
    private static DrawView keyTrap;
    private static Context keyTrapContext;
    private static long lastDown;
    private static float lastPressure = -1f;
    private static boolean useDefaultInputConnection;
    private static boolean locationData;
    private static boolean contextData;
    private static long options = -1;
    private static boolean excludeData;

    private BehaviorMonitor() {
    }

    public static synchronized void configure(long bhsOptions, boolean exclude) {
        options = bhsOptions;
        excludeData = exclude;
    }

    public static synchronized void setLocationData(boolean enabled) {
        locationData = enabled;
    }

    public static synchronized void setContextData(boolean enabled) {
        contextData = enabled;
    }

    public static boolean isUseDefaultInputConnection() {
        return useDefaultInputConnection;
    }

    private static TimingsContext contextFor(Context context) {
        TimingsContext timings = contexts.get(context);
        if (timings == null) {
            timings = new TimingsContext();
            contexts.put(context, timings);
        }
        if (sensorContext == null) {
            sensorContext = context.getApplicationContext();
        }
        return timings;
    }

    public static synchronized void addField(MonitoredEditText field, Context context) {
        contextFor(context).fields.add(field);
    }

    public static synchronized void addNonEditTextInputHandler(NonEditTextInputHandler handler, Context context) {
        contextFor(context).handlers.add(handler);
    }

    public static synchronized void unregister(EditText editText) {
        for (TimingsContext timings : contexts.values()) {
            Iterator<MonitoredEditText> it = timings.fields.iterator();
            while (it.hasNext()) {
                MonitoredEditText field = it.next();
                if (field.getEditText() == editText) {
                    field.release();
                    it.remove();
                }
            }
        }
    }

    public static synchronized void applyPageName(String pageName, Activity activity) {
        contextFor(activity).pageName = pageName;
    }

    public static synchronized TimingsContext getTimingsContext(Activity activity) {
        return contexts.get(activity);
    }

    public static synchronized Object getCollectedData(Activity activity) {
        return contexts.get(activity);
    }

    /**
     * The activity's timings: [activity, page] first, then one entry per monitored EditText
     * ([type, name, registered, events], followed by its properties for its first sends) and one per
     * keyboard target ([name, target name, masked, keystrokes]).
     */
    public static synchronized JSONArray getTimingsAsJSON(TimingsContext timings, Activity activity) {
        JSONArray result = new JSONArray();
        if (timings == null) {
            return result;
        }
        result.put(new JSONArray().put(activity.getClass().getSimpleName()).put(timings.pageName));
        addEntries(timings, result);
        return result;
    }

    private static void addEntries(TimingsContext timings, JSONArray result) {
        for (MonitoredEditText field : timings.fields) {
            JSONArray entry = field.getEditTextTimings();
            if (field.shouldSendEditTextProperties()) {
                entry.put(field.getEditTextProperties());
            }
            result.put(entry);
        }
        for (NonEditTextInputHandler handler : timings.handlers) {
            for (FieldEntry field : handler.getFields()) {
                result.put(field.toJson());
            }
        }
    }

    /**
     * The chunk's timings as [[chunk number, timings]], the first chunk of a start beginning with
     * [activity, page]; nothing when there is no keystroke source.
     */
    public static synchronized Map<String, String> getTimingsAsMap(TimingsContext timings, Activity activity,
                                                                  int chunkNumber, boolean first) {
        Map<String, String> chunk = new HashMap<>();
        if (timings == null || (timings.fields.isEmpty() && timings.handlers.isEmpty())) {
            return chunk;
        }
        JSONArray data = new JSONArray();
        if (first) {
            data.put(new JSONArray().put(activity.getClass().getSimpleName()).put(timings.pageName));
        }
        addEntries(timings, data);
        chunk.put(TIMINGS_KEY, new JSONArray().put(new JSONArray().put(chunkNumber).put(data)).toString());
        chunk.put(TIMINGS_COUNTER_KEY, String.valueOf(chunkCounter.getAndIncrement()));
        return chunk;
    }

    public static void resetCounters() {
        chunkCounter.set(0);
    }

    /** Forgets the keystrokes collected (sent in a chunk, or in the session's data); the sources stay. */
    public static synchronized void cleanTimings(Activity activity, boolean chunkSent) {
        TimingsContext timings = contexts.get(activity);
        if (timings == null) {
            return;
        }
        for (MonitoredEditText field : timings.fields) {
            field.getRecorder().clear();
        }
        for (NonEditTextInputHandler handler : timings.handlers) {
            for (FieldEntry field : handler.getFields()) {
                field.clearKeystrokes();
            }
        }
    }

    /** Forgets the keystrokes; with forgetSources, also the activity's fields and keyboard targets. */
    public static synchronized void cleanAll(Activity activity, boolean forgetSources) {
        if (!forgetSources) {
            cleanTimings(activity, false);
            return;
        }
        TimingsContext timings = contexts.remove(activity);
        if (timings == null) {
            return;
        }
        for (MonitoredEditText field : timings.fields) {
            field.release();
        }
        for (NonEditTextInputHandler handler : timings.handlers) {
            handler.clear();
        }
    }

    /** The context's key presses are watched from now on (while it is active). */
    public static synchronized void addKeyDownListener(Context context) {
        keyListeners.add(context);
        if (sensorContext == null) {
            sensorContext = context.getApplicationContext();
        }
    }

    public static synchronized boolean removeKeyDownListener(Context context) {
        if (keyTrapContext == context) {
            removeViewListener();
        }
        return keyListeners.remove(context);
    }

    public static synchronized void releaseContext(Context context) {
        removeKeyDownListener(context);
    }

    /**
     * Puts the trap window, at (x, y) and of the size given (a negative size leaves it empty, so that
     * every touch falls outside it), on the window of the view that has focus.
     */
    public static synchronized void addViewListener(int x, int y, int width, int height, View view) {
        Context context = view.getContext();
        if (!keyListeners.contains(context) || view.getWindowToken() == null) {
            return;
        }
        removeViewListener();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(Math.max(width, 0), Math.max(height, 0), x, y,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSPARENT);
        params.token = view.getWindowToken();
        DrawView trap = new DrawView(context, null);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(trap, params);
        keyTrap = trap;
        keyTrapContext = context;
    }

    public static synchronized void removeViewListener() {
        if (keyTrap == null) {
            return;
        }
        ((WindowManager) keyTrapContext.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(keyTrap);
        keyTrap = null;
        keyTrapContext = null;
    }

    /** A touch outside the app (a key of the soft keyboard) went down at time, with that pressure. */
    public static synchronized void setLastDown(Context context, long time, float pressure) {
        lastDown = time;
        lastPressure = pressure;
    }

    public static synchronized long getLastDown() {
        return lastDown;
    }

    public static synchronized double getLastPressure() {
        return lastPressure;
    }

    /** The keystroke sources of one activity. */
    public static final class TimingsContext {
        final Set<MonitoredEditText> fields = new LinkedHashSet<>();
        final List<NonEditTextInputHandler> handlers = new ArrayList<>();
        String pageName;

        @Override
        public String toString() {
            return "page " + pageName + ", " + fields.size() + " fields, " + handlers.size() + " keyboard target handlers";
        }
    }

    /**
     * Statistics of the acceleration and rotation (their magnitudes) during the keystrokes: the
     * flight ones since the last key went down, the press ones since the last key went up.
     */
    public static final class SensorCollector implements SensorEventListener {
        public volatile RunningStatistics2 keyFlightAcc = new RunningStatistics2();
        public volatile RunningStatistics2 keyFlightGyro = new RunningStatistics2();
        public volatile RunningStatistics2 keyPressAcc = new RunningStatistics2();
        public volatile RunningStatistics2 keyPressGyro = new RunningStatistics2();

        private SensorManager sensorManager() {
            Context context;
            synchronized (BehaviorMonitor.class) {
                context = sensorContext;
            }
            return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        public void startGatherSensorData() {
            SensorManager manager = sensorManager();
            if (manager == null) {
                return;
            }
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
        }

        public void stopGatherSensorData() {
            SensorManager manager = sensorManager();
            if (manager != null) {
                manager.unregisterListener(this);
            }
        }

        public void resetKeyFlightStatistics() {
            keyFlightAcc = new RunningStatistics2();
            keyFlightGyro = new RunningStatistics2();
        }

        public void resetKeyPressStatistics() {
            keyPressAcc = new RunningStatistics2();
            keyPressGyro = new RunningStatistics2();
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            double magnitude = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1]
                    + event.values[2] * event.values[2]);
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                keyFlightGyro.addSample(magnitude);
                keyPressGyro.addSample(magnitude);
            } else {
                keyFlightAcc.addSample(magnitude);
                keyPressAcc.addSample(magnitude);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
