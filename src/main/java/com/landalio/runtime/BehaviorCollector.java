/*
 * Records touch, motion-sensor, navigation and activity-recognition data for a host view tree and
 * turns it into JSON arrays and string-keyed payload maps. The constructor builds only the
 * recorders that a 64-bit flag mask and a mode value select, then calls start, so a new instance
 * is recording at once. start and stop flip the enabled state and register or release sensor
 * listeners, while onPauseCleanup only empties buffers. Touch events arrive through onTouchEvent,
 * which feeds the TouchRecorder while enabled and always feeds the inner TouchSensorCollector; the
 * inner collector keeps per-pointer point lists in the shared pointerEvents map until a pointer
 * lifts or the gesture is cancelled. collect appends event arrays to a caller-supplied JSONArray,
 * and buildSensorPayload fills a form map with [[pid, data]] strings and counter-derived keys;
 * static accessors let the inner class read private state, and the static counters are shared by
 * every instance.
 */
package com.landalio.runtime;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.landalio.rl.android.BehavioButtonTouchListener;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.NavigationListener;
import com.landalio.rl.android.SyncedJSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorCollector {
    /**
     * Bit that enables the linear-acceleration buffer and, in registerSensors, the
     * linear-acceleration listener. Every flag is tested as (flags & bit) == bit, so only this one
     * bit matters. With the default flags of -1 every bit is set, so the test passes.
     */
    private static final long FLAG_LINEAR_ACCELERATION = 0x1000000000L;

    private static final String encodedKey;

    private static final String MESSAGE_PREFIX;

    /**
     * Static, so it is shared by all instances. buildSensorPayload post-increments it each time it
     * adds non-empty recorded activity data, and resetCounters sets it back to zero.
     */
    private static final AtomicInteger sessionCounter;
    /**
     * Bit that creates the gyroscope recorder and asks for a gyroscope listener. When the
     * gyroscope is not registered, registerSensors falls back to the magnetic and accelerometer
     * pair.
     */
    private static final long FLAG_GYROSCOPE = 0x10000000000L;

    /**
     * Any mode value other than MODE_ALTERNATE or MODE_OVERLAY is handled the same way as this
     * one: the single-argument NavigationListener constructor.
     */
    public static final int MODE_NORMAL = 0;

    /**
     * Selects the NavigationListener constructor that takes a second argument of true.
     */
    public static final int MODE_ALTERNATE = 1;

    /**
     * Point lists keyed by pointer id, filled and drained only by TouchSensorCollector. The
     * LinkedHashMap keeps insertion order, so flushAllPointers emits pointers in the order they
     * went down. ACTION_DOWN and ACTION_CANCEL empty it; it is not synchronized.
     */
    private final Map<Integer, List<TouchPoint>> pointerEvents = new LinkedHashMap<>();

    private final NavigationListener navigationListener;

    /**
     * Null unless FLAG_GYROSCOPE is set. Every reader in this class checks for null first, except
     * addKeyboardPointerCounts, which relies on its caller to do so.
     */
    private final DecodedRecorder gyroscopeSampler;

    /**
     * Per-pointer counters for addPointerCounts. A counter is created at 0 the first time a
     * pointer id produces non-empty accelerometer data, and it is never removed.
     */
    private final Map<Integer, AtomicInteger> pointerCounters = new HashMap<>();

    /**
     * The same kind of per-pointer counter map, kept separately for addKeyboardPointerCounts so
     * that the two packed keys advance independently.
     */
    private final Map<Integer, AtomicInteger> keyboardPointerCounters = new HashMap<>();

    public static int constantTwo = 2;

    public static int constantOne = 1;

    /**
     * Resumed in reregisterListeners, paused in onResumeSetup and cleared in onPauseCleanup. Its
     * recorded array is read by collect, by the inner collector and by buildSensorPayload.
     */
    private final ActivityRecognitionManager sessionData;

    /**
     * Static sequence number used by addTouchPoints. It is global to all instances and never
     * reduced by a modulus, so it grows with every call until resetCounters runs.
     */
    private static final AtomicInteger pointerCounter;

    private final int orientation;
    private static final long FLAG_LIGHT = 0x4000000000L;

    /**
     * Assigned once in the constructor and never reassigned in this class. The null checks around
     * its uses therefore only guard against construction order.
     */
    private TouchSensorCollector touchSensorCollector;

    public static int constantA;
    private final SensorManager sensorManager;
    private final Context context;
    /**
     * Feature mask passed on to TouchSensorCollector.registerSensors each time listeners are
     * registered. The shorter constructors pass -1, which requests every recorder and sensor.
     */
    private final long flags;
    /**
     * Overlay mode leaves navigationListener null. As a result, collect emits no navigation array
     * and the start and stop paths skip the navigation recorder.
     */
    public static final int MODE_OVERLAY = 2;

    /**
     * Null unless FLAG_LINEAR_ACCELERATION is set. Only when it is also a SensorRecorder is it
     * started, stopped and reset together with the sensor lifecycle.
     */
    private final TypedBuffer accelerometerSampler;
    /**
     * False until start runs. While false, onTouchEvent does not feed touchHandler, and the inner
     * collector ignores moves and skips the extra points at lift time.
     */
    private boolean enabled;
    /**
     * Static switch set by setDebugTracking. When it is true and the API level is 29 or higher,
     * ambiguous-gesture events are routed to handleAmbiguousTouch.
     */
    private static AtomicBoolean classificationEnabled;

    /**
     * Receives raw touch events while enabled. Its two getTouchEvents views and its samples are
     * read by addSensorStates, buildSensorPayload and collectSensorData.
     */
    private final TouchRecorder touchHandler;

    public static int constantB;

    /**
     * Consulted only when the gyroscope is not requested or cannot be registered.
     */
    private static final long FLAG_MAGNETIC = 0x20000000000L;

    static {
        constantA = 27;
        encodedKey = StringDecoder.decode("",
                (char) (SplitMix64.nextInt() ^ 0x62e21927),
                (char) (SplitMix64.nextInt() ^ 0x62e21969),
                (char) (RandomSource.nextInt() ^ 0x277abc86));
        MESSAGE_PREFIX = StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abc76),
                (char) (SeedGenerator.getSeed() ^ 0x88fe105c),
                (char) (RandomSource.nextInt() ^ 0x277abc82));
        // Starts false, so ambiguous-gesture handling stays off until setDebugTracking(true) is
        // called.
        classificationEnabled = new AtomicBoolean(false);
        AtomicInteger counter = new AtomicInteger(0);
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = constantFortyFour();
            constantB = 3;
        }
        // Both static counters start at zero when the class loads, and every constructor zeroes
        // them again through resetCounters.
        sessionCounter = counter;
        pointerCounter = new AtomicInteger(0);
    }

    public static int constantFortyFour() {
        return 44;
    }

    /**
     * Passes preUpsideDown as false, which means the TouchRecorder receives true as its first
     * argument.
     */
    public BehaviorCollector(Context context, ViewGroup activityView) {
        this(context, activityView, false);
    }

    public BehaviorCollector(Context context, ViewGroup activityView, boolean preUpsideDown) {
        this(context, activityView, preUpsideDown, MODE_NORMAL);
    }

    /**
     * A flags value of -1 has every bit set, so this path creates both samplers and asks for every
     * sensor that registerSensors knows about.
     */
    public BehaviorCollector(Context context, ViewGroup activityView, boolean preUpsideDown, int mode) {
        this(context, activityView, preUpsideDown, mode, -1);
    }

    /**
     * Every field that reregisterListeners reads is assigned before start is called at the end. If
     * start were moved earlier, it would register listeners while samplers and sessionData were
     * still unset.
     */
    public BehaviorCollector(Context context, ViewGroup activityView, boolean preUpsideDown, int mode, long flags) {
        LogBridge.d(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe102a),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c615),
                        (char) (SplitMix64.nextInt() ^ 0x62e21916)),
                StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e2),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) +
                        this +
                        StringDecoder.decode("",
                                (char) (SeedGenerator.getSeed() ^ 0x88fe103d),
                                (char) (RandomSource.nextInt() ^ 0x277abc85)) +
                        context +
                        StringDecoder.decode("",
                                (char) (RandomSource.nextInt() ^ 0x277abc8a),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)) +
                        activityView);
        this.context = context;

        this.flags = flags;

        // The TouchRecorder takes the inverse of preUpsideDown and no third argument. The keyboard
        // overlay is attached later through setOverlay.
        this.touchHandler = new TouchRecorder(!preUpsideDown, activityView, null);

        this.sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10e4),
                (char) (SplitMix64.nextInt() ^ 0x62e219d1),
                (char) (RandomSource.nextInt() ^ 0x277abc80)));

        // Worked example: with flags = -1, -1 & 0x1000000000 equals 0x1000000000, so the buffer is
        // created. With flags = 0 the result is 0, so the field stays null and every accelerometer
        // branch later on is skipped.
        if ((flags & FLAG_LINEAR_ACCELERATION) == FLAG_LINEAR_ACCELERATION) {
            this.accelerometerSampler = new TypedBuffer();
        } else {
            this.accelerometerSampler = null;
        }

        // The same single-bit test, applied to the gyroscope bit.
        if ((flags & FLAG_GYROSCOPE) == FLAG_GYROSCOPE) {
            this.gyroscopeSampler = new DecodedRecorder();
        } else {
            this.gyroscopeSampler = null;
        }

        // Overlay mode is checked first, so MODE_OVERLAY never builds a navigation recorder.
        if (mode == MODE_OVERLAY) {
            this.navigationListener = null;
        } else if (mode == MODE_ALTERNATE) {
            this.navigationListener = new NavigationListener(activityView, true);
        } else {
            this.navigationListener = new NavigationListener(activityView);
        }

        // Built on every path. Unlike the samplers, it is never null, so its pause, resume and
        // clear calls need no guard.
        this.sessionData = new ActivityRecognitionManager(context);

        // A fresh SensorEventHandler is wrapped here. This same handler object is the one
        // registered with and unregistered from the SensorManager, and it converts point lists to
        // JSON.
        this.touchSensorCollector = new TouchSensorCollector(new SensorEventHandler());

        // The counters are static, so constructing any collector restarts the sequence numbers
        // that every other live instance uses.
        resetCounters();

        // start sets enabled and registers all listeners, so the collector records from the moment
        // it is constructed.
        start();

        this.orientation = context.getApplicationContext().getResources().getConfiguration().orientation;
    }

    public static int constantZeroValue() {
        return 0;
    }

    /**
     * Finds the view under screen point (x, y). A fully visible leaf wins at once; otherwise the
     * first partly clipped candidate is returned, then the last container that contained the
     * point, and null if none did. Hidden children are skipped.
     */
    public static View findViewAt(ViewGroup root, int x, int y) {

        ArrayList<View> candidates = new ArrayList<>();
        ViewGroup deepestContainer = null;

        // The loop runs from the highest child index down, so children drawn later, which sit on
        // top, are tested first.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (!child.isShown())
                continue;

            int j = constantFortyFour() + constantOne;
            if (constantFortyFour() * j % constantTwo != constantB) {
                constantA = constantFortyFour();
                constantB = 78;
            }

            // The candidates list is local to this level. Clipped views found below are collected
            // here, and the helper returns null for them so that the search moves on to the next
            // sibling.
            View hit = findViewAt(candidates, child, x, y);
            if (hit == null)
                continue;

            // A container hit does not end the search. Because the loop descends, the container
            // kept at the end is the hit container with the lowest child index.
            if (hit instanceof ViewGroup) {
                deepestContainer = (ViewGroup) hit;
            } else {
                return hit;
            }
        }

        // Partly visible views take priority over bare containers. Index 0 holds the first one
        // found, which is the one highest in drawing order.
        if (!candidates.isEmpty()) {
            return candidates.get(0);
        }

        if (deepestContainer != null) {
            return deepestContainer;
        }

        return null;
    }

    /**
     * Returns the hit view inside child, or null when the point misses child or when the best
     * match was only added to candidates. This method and findViewAt(ViewGroup) call each other to
     * walk the tree.
     */
    public static View findViewAt(List<View> candidates, View child, int x, int y) {
        // The bounds come from the on-screen position plus the full width and height, not from the
        // visible rectangle. A view that is partly off-screen can therefore still contain the
        // point.
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + child.getWidth();
        rect.bottom = location[1] + child.getHeight();

        // Rect.contains is half-open. For a child at (100, 200) that is 50 by 40, the point (149,
        // 239) hits, while (150, 220) misses because right is 150.
        if (!rect.contains(x, y))
            return null;

        Rect visible = new Rect();
        boolean isVisible = child.getGlobalVisibleRect(visible);

        // For a container, the recursive result decides. A shown descendant that is fully visible
        // is returned; a clipped one is pushed to candidates and null is returned; with no
        // descendant, the container itself is the hit.
        if (child instanceof ViewGroup) {
            View sub = findViewAt((ViewGroup) child, x, y);
            if (sub != null && sub.isShown()) {
                Rect subRect = new Rect();
                sub.getGlobalVisibleRect(subRect);
                // A view is treated as clipped when its global visible rectangle is smaller than
                // its full size in either dimension.
                if (subRect.width() != sub.getWidth() || subRect.height() != sub.getHeight()) {
                    candidates.add(sub);
                    return null;
                }
                return sub;
            }
            return child;
        } else {
            // A leaf is returned directly only when its whole area is visible, meaning the visible
            // rectangle matches both its width and its height.
            if (isVisible && visible.width() == child.getWidth() && visible.height() == child.getHeight()) {
                try {
                    int i = 4 / 0;
                    return child;
                } catch (Exception e) {
                    constantA = 1;
                    return child;
                }
            }

            // A leaf that holds the point but is only partly visible becomes a candidate rather
            // than a hit. A leaf with no visible area is dropped.
            if (isVisible) {
                candidates.add(child);
            }
        }

        return null;
    }

    public static int constantOneValue() {
        return 1;
    }

    /**
     * Static accessor so that TouchSensorCollector can read the private sessionData field through
     * a collector reference.
     */
    public static ActivityRecognitionManager getSessionData(BehaviorCollector collector) {
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = 19;
            constantB = constantFortyFour();
        }
        return collector.sessionData;
    }

    /**
     * Sets a static field on SensorEventHandler, so the change affects the handlers of every
     * collector, then logs the new state.
     */
    public static void setSensorsEnabled(boolean enabled) {
        SensorEventHandler.sensorsEnabled = enabled;
        char tagFirst = (char) (RandomSource.nextInt() ^ 0x277abc54);
        char tagSecond = (char) (RandomSource.nextInt() ^ 0x277abcd4);
        int tagThird = RandomSource.nextInt() ^ 0x277abc87;
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantOne = 66;
        }
        String tag = StringDecoder.decode("", tagFirst, tagSecond, (char) tagThird);
        StringBuilder sb = new StringBuilder();
        String prefix = StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1097),
                (char) (RandomSource.nextInt() ^ 0x277abc56),
                (char) (RandomSource.nextInt() ^ 0x277abc86));
        String state;
        if (enabled) {
            state = StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abc5a),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a1),
                    (char) (RandomSource.nextInt() ^ 0x277abc85));
        } else {
            state = StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10d0),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c675),
                    (char) (RandomSource.nextInt() ^ 0x277abc87));
        }
        LogBridge.d(tag, sb.append(prefix).append(state).toString());
    }

    /**
     * Appends a one-entry object, mapping a StringDecoder key to data, as the next element of
     * base. Event arrays use it as their trailing descriptor.
     */
    private void addDeviceEntry(JSONArray base, String data) {
        String fallback = "";
        JSONObject entry = new JSONObject();
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantB = 7;
        }
        putSafely(entry, StringDecoder.decode(fallback,
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6bb),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c67b),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)),
                data);
        // JSONArray.put appends, so the entry lands after whatever the caller has already added.
        base.put(entry);
    }

    /**
     * Static accessor used by callers that have only a collector reference.
     */
    public static SensorManager getSensorManager(BehaviorCollector collector) {
        return collector.sensorManager;
    }

    /**
     * Stores the array recorded by sessionData under a StringDecoder key. A null array leaves the
     * key absent, because JSONObject.put removes the mapping for a null value.
     */
    private void addSensorInfo(JSONObject json) {
        char first = (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c2);
        int second = CharKeyProviderD.nextInt();
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = 61;
            constantB = constantFortyFour();
        }
        String name = StringDecoder.decode("", first, (char) (second ^ 0xe72c633));
        putSafely(json, name, sessionData.getRecordedData());
    }

    public static DecodedRecorder getGyroscopeSampler(BehaviorCollector collector) {
        return collector.gyroscopeSampler;
    }

    /**
     * Read by the inner collector to decide whether moves are tracked and whether final points are
     * added at lift time.
     */
    public static boolean isEnabled(BehaviorCollector collector) {
        int i = constantFortyFour();
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantB = 31;
        }
        return collector.enabled;
    }

    /**
     * Records which activity is in front. When the context is an Activity, its own class name is
     * used; otherwise the class of the top activity of the most recent running task is used. An
     * empty task list writes nothing.
     */
    private void addActivityInfo(JSONObject json, boolean debugOnly) {
        String suffix;
        // The two branches write under different StringDecoder keys, so a consumer can tell which
        // source provided the name.
        if (context instanceof Activity) {
            suffix = StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abcb2),
                    (char) (SplitMix64.nextInt() ^ 0x62e21972),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
            putSafely(json, suffix, context.getClass().getCanonicalName());
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c9),
                    (char) (RandomSource.nextInt() ^ 0x277abc21),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)));

            // Asks for at most one task. Entry 0 is then the most recent task, and its topActivity
            // supplies the class name.
            List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);

            int i = constantA;
            if ((constantOne + i) * i % constantTwo != constantB) {
                constantA = constantFortyFour();
                constantB = constantFortyFour();
            }

            // With no task visible, the method returns without writing anything, so the event
            // object has no activity entry.
            if (rti.isEmpty()) {
                return;
            }
            suffix = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c62b),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cd));

            putSafely(json, suffix, rti.get(0).topActivity.getClassName());
        }
    }

    /**
     * Zeroes both static counters. Because they are shared, the reset affects every instance.
     */
    public static void resetCounters() {
        sessionCounter.set(0);
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = constantFortyFour();
            constantB = constantFortyFour();
        }
        pointerCounter.set(0);
    }

    /**
     * Static bridge to the private addDeviceEntry, used by TouchSensorCollector.collectSensorData.
     */
    public static void addEntryTo(BehaviorCollector collector, JSONArray base, String data) {
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = 29;
            constantB = constantFortyFour();
        }
        collector.addDeviceEntry(base, data);
    }

    /**
     * Static bridge to the private addActivityInfo, so the inner collector can tag its event
     * object with the same activity entry.
     */
    public static void addActivityInfoTo(BehaviorCollector collector, JSONObject json, boolean debugOnly) {
        collector.addActivityInfo(json, debugOnly);
    }

    /**
     * Turns the static ambiguous-gesture routing in onTouchEvent on or off for all instances, then
     * logs the new state.
     */
    public static void setDebugTracking(boolean enabled) {
        classificationEnabled.set(enabled);

        String tag = StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abc7f),
                (char) (RandomSource.nextInt() ^ 0x277abc02),
                (char) (SplitMix64.nextInt() ^ 0x62e21917));

        StringBuilder sb = new StringBuilder();

        int prefixKey = RandomSource.nextInt();
        int i = constantFortyFour() + constantOne;
        if (constantFortyFour() * i % constantTwo != constantZeroValue()) {
            constantOne = constantFortyFour();
        }

        String prefix = StringDecoder.decode("",
                (char) (prefixKey ^ 0x277abc7a),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10ce));

        String state;
        if (enabled) {
            state = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b7),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
        } else {
            state = StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2194a),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8));
        }

        sb.append(prefix).append(state);

        LogBridge.d(tag, sb.toString());
    }

    /**
     * Writes the default display's pixel width and height, its x and y dpi, and the physical short
     * and long sides in inches.
     */
    private void addDisplayInfo(JSONObject json) {

        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1018),
                (char) (RandomSource.nextInt() ^ 0x277abcfc),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)));

        // When no window manager is returned, the method writes nothing.
        if (wm == null)
            return;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // DisplayMetrics supplies the pixel counts and densities. The side lengths below use
        // getRealSize instead, which includes areas such as system bars that the metrics size may
        // leave out.
        display.getMetrics(metrics);

        putSafely(json, StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21900),
                        (char) (SplitMix64.nextInt() ^ 0x62e219b6),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)),
                metrics.widthPixels);
        putSafely(json, StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21987),
                        (char) (SplitMix64.nextInt() ^ 0x62e21905),
                        (char) (RandomSource.nextInt() ^ 0x277abc80)),
                metrics.heightPixels);
        putSafely(json, StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c692),
                        (char) (SplitMix64.nextInt() ^ 0x62e21936),
                        (char) (SplitMix64.nextInt() ^ 0x62e21911)),
                metrics.xdpi);

        char ydpiFirst = (char) (SplitMix64.nextInt() ^ 0x62e21959);
        char ydpiSecond = (char) (RandomSource.nextInt() ^ 0x277abcd1);
        int ydpiThird = SeedGenerator.getSeed() ^ 0x88fe10cf;
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = 56;
            constantB = constantFortyFour();
        }
        putSafely(json, StringDecoder.decode("", ydpiFirst, ydpiSecond, (char) ydpiThird), metrics.ydpi);

        Point size = new Point();
        display.getRealSize(size);
        // Sorting the two sides makes the result independent of orientation. For 2400 by 1080 in
        // landscape, longest is still 2400 and shortest 1080.
        int longest = size.y > size.x ? size.y : size.x;
        int shortest = size.y > size.x ? size.x : size.y;

        // Worked example: 1080 / 400 xdpi gives 2.7 and 2400 / 400 ydpi gives 6.0. A zero dpi
        // would produce Infinity, which JSONObject.put rejects with JSONException, so putSafely
        // leaves the key out.
        putSafely(json, StringDecoder.decode("",
                        (char) (SplitMix64.nextInt() ^ 0x62e219be),
                        (char) (RandomSource.nextInt() ^ 0x277abc9c),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)),
                shortest / metrics.xdpi);
        putSafely(json, StringDecoder.decode("",
                        (char) (RandomSource.nextInt() ^ 0x277abc50),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)),
                longest / metrics.ydpi);
    }

    /**
     * Builds one event object holding activity info, recorded activity data and sensor states. It
     * then appends the array [label, event, descriptor] to base.
     */
    private void addTouchAndSensorData(JSONArray base) {
        JSONObject event = new JSONObject();
        addActivityInfo(event, true);
        addSensorInfo(event);
        int i = constantFortyFour();
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = 39;
            constantB = constantFortyFour();
        }
        addSensorStates(event);

        JSONArray atomic = new JSONArray();
        atomic.put(StringDecoder.decode("",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c682),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c613),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)));
        // The label comes first and the event object second; addDeviceEntry then adds the
        // descriptor as the third element.
        atomic.put(event);

        String sensorsEvent = StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abceb),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c668),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c630));

        addDeviceEntry(atomic, sensorsEvent);
        base.put(atomic);
    }

    /**
     * Swallows JSONException, which JSONObject.put throws for a null key or a NaN or infinite
     * number. The offending key is simply missing from the output, and a null value also leaves
     * the key absent.
     */
    private void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            int i = constantA;
            if ((constantOne + i) * i % constantTwo != 0) {
                constantA = 11;
                constantB = constantFortyFour();
            }
        }
    }

    /**
     * Static accessor that can return null. Callers in the inner collector test it before calling
     * getSnapshot.
     */
    public static TypedBuffer getAccelerometerSampler(BehaviorCollector collector) {
        int i = constantOneValue();
        if ((i + constantA) * constantA % constantTwo != constantB) {
            constantA = constantFortyFour();
            constantB = 51;
        }

        return collector.accelerometerSampler;
    }

    /**
     * Returns the live map itself, not a copy. Changes made through it affect pointer tracking
     * directly.
     */
    public static Map getPointerMap(BehaviorCollector collector) {
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantB = 7;
        }

        return collector.pointerEvents;
    }

    /**
     * Each sampler contributes a snapshot only when it exists. Both views of the touch recorder
     * are always written, with getTouchEvents(false) under one key and getTouchEvents(true) under
     * another.
     */
    private void addSensorStates(JSONObject json) {
        if (accelerometerSampler != null)
            putSafely(json, StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe1083),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c63e),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)),
                    accelerometerSampler.getSnapshot());

        if (gyroscopeSampler != null)
            putSafely(json, StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe109e),
                            (char) (SplitMix64.nextInt() ^ 0x62e21917)),
                    gyroscopeSampler.getSnapshot());

        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantB = constantFortyFour();
        }

        // The touch recorder is never null, so these two entries appear in every event object,
        // even when a sampler flag is clear.
        putSafely(json, StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1026),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)),
                touchHandler.getTouchEvents(false));
        putSafely(json, StringDecoder.decode("",
                        (char) (RandomSource.nextInt() ^ 0x277abc10),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)),
                touchHandler.getTouchEvents(true));
    }

    /**
     * Static accessor used by collectSensorData to read the recorder's samples.
     */
    public static TouchRecorder getTouchHandler(BehaviorCollector collector) {
        int i = constantFortyFour();
        if ((i + constantOne) * i % constantTwo != 0) {
            constantA = 64;
            constantB = constantFortyFour();
        }

        return collector.touchHandler;
    }

    /**
     * Static bridge to putSafely, so that the inner collector gets the same exception handling.
     */
    public static void putEntry(BehaviorCollector collector, JSONObject json, String key, Object value) {
        int i = constantOneValue();
        if ((i + constantA) * constantA % constantTwo != 0) {
            constantA = 75;
            constantB = constantFortyFour();
        }
        collector.putSafely(json, key, value);
    }

    public static int constantTwoMethod() {
        return 2;
    }

    /**
     * Appends up to three arrays to base, in a fixed order: the inner collector's touch array,
     * this class's sensor array, and then the navigation array when a navigation recorder exists.
     * It returns the same base for chaining.
     */
    public JSONArray collect(JSONArray base) {
        // The inner collector's array goes first, so consumers see finished pointer data ahead of
        // the sensor states.
        if (touchSensorCollector != null) {
            touchSensorCollector.collectSensorData(base);
        }

        addTouchAndSensorData(base);
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantB = 39;
        }

        // In MODE_OVERLAY this field is null, so collect then appends only two arrays.
        if (navigationListener != null) {
            JSONArray action = new JSONArray();
            action.put(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e219be),
                    (char) (RandomSource.nextInt() ^ 0x277abc82)));
            action.put(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe102c),
                    (char) (SplitMix64.nextInt() ^ 0x62e21916)));
            // The empty object sits between the two labels and the navigation events, which gives
            // this array four elements, unlike the three used by the other arrays.
            action.put(new JSONObject());
            action.put(navigationListener.getEvents());

            base.put(action);
        }

        return base;
    }

    /**
     * Points both the sensor handler's overlay and touchHandler.keyboardView at the given view
     * group. The log call invokes toString on the argument, so detaching should go through
     * clearOverlay rather than a null argument.
     */
    public void setOverlay(ViewGroup overlay) {
        if (touchSensorCollector != null) {
            touchSensorCollector.setOverlayVg(overlay);
        }
        // touchHandler.keyboardView is assigned directly, with no setter, and it is assigned even
        // when the inner collector is absent.
        touchHandler.keyboardView = overlay;
        String overlayLog = StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1095),
                (char) (SplitMix64.nextInt() ^ 0x62e219e2),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10c9));
        StringBuilder sb = new StringBuilder()
                .append(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1013),
                        (char) (SplitMix64.nextInt() ^ 0x62e21946),
                        (char) (RandomSource.nextInt() ^ 0x277abc81)))
                .append(this);
        char separatorFirst = (char) (SplitMix64.nextInt() ^ 0x62e219de);
        char separatorSecond = (char) (RandomSource.nextInt() ^ 0x277abc83);
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = 58;
            constantOne = constantFortyFour();
        }
        LogBridge.d(overlayLog, sb
                .append(StringDecoder.decode("", separatorFirst, separatorSecond))
                .append(overlay.toString())
                .toString()
        );
    }

    /**
     * Entry point for every MotionEvent. The event goes to touchHandler only while enabled, goes
     * through ambiguous-gesture handling when that is switched on, and always reaches the inner
     * collector.
     */
    public void onTouchEvent(MotionEvent event) {
        String tempKey = "";
        LogBridge.d(StringDecoder.decode(tempKey,
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1042),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e0),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)),
                StringDecoder.decode(tempKey,
                        (char) (SeedGenerator.getSeed() ^ 0x88fe107e),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + this +
                        StringDecoder.decode(tempKey,
                                (char) (SplitMix64.nextInt() ^ 0x62e2198b),
                                (char) (RandomSource.nextInt() ^ 0x277abc9d),
                                (char) (SplitMix64.nextInt() ^ 0x62e21914)) +
                        event);

        // While stopped, the touch recorder receives nothing. The inner collector below still
        // tracks downs and lifts.
        if (enabled) {
            touchHandler.onTouchEvent(event);
        }

        // MotionEvent.getClassification exists only from API 29, so the SDK check has to run
        // before the call.
        if (classificationEnabled.get() && Build.VERSION.SDK_INT >= 29) {
            if (event.getClassification() == MotionEvent.CLASSIFICATION_AMBIGUOUS_GESTURE)
                handleAmbiguousTouch(event);
        }
        // This call sits outside the enabled check so that down and up bookkeeping stays
        // consistent across start and stop. Only moves are filtered, inside onTouch.
        if (touchSensorCollector != null) {
            touchSensorCollector.onTouch(event);
        }

    }

    /**
     * Logs and then stops the collector when it is running. On a collector that is already
     * stopped, only the log line runs.
     */
    public void finish() {
        LogBridge.d(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10dd),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)),
                StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10d1),
                        (char) (RandomSource.nextInt() ^ 0x277abc35),
                        (char) (SplitMix64.nextInt() ^ 0x62e21917)) + this
        );

        constantA = 86;
        // stop returns early when disabled anyway; the guard here just avoids the call.
        if (enabled) {
            stop();
        }
    }

    /**
     * Acts only on a lifting pointer. If the touch recorder maps the pointer at the action index
     * to a custom keyboard button, the recorder records the touch and a warning is logged.
     */
    public void handleAmbiguousTouch(MotionEvent event) {
        constantA = constantFortyFour();
        int actionMasked = event.getActionMasked();
        // ACTION_UP covers the last finger and ACTION_POINTER_UP covers any other, so every lift
        // is checked.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) {
            int actionIndex = event.getActionIndex();
            // A null result means the lift was not on a custom keyboard button, and nothing is
            // recorded.
            View customButtonHit = touchHandler.checkIfThisIsACustomKeybEvent(event, actionIndex);
            if (customButtonHit != null) {
                touchHandler.onAmbiguousButtonTouch(customButtonHit, event);
                LogBridge.w(StringDecoder.decode("",
                                (char) (SplitMix64.nextInt() ^ 0x62e219de),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)),
                        StringDecoder.decode("",
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10af),
                                (char) (RandomSource.nextInt() ^ 0x277abce1),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)) + this);
            }
        }
    }

    /**
     * Adds the accelerometer snapshot as [[pointerId, data]] plus a packed key, pointerId *
     * modulus + (count % modulus). accelerometerSampler must be non-null, which buildSensorPayload
     * checks, and a modulus of zero throws ArithmeticException.
     */
    public void addPointerCounts(Map<String, String> payload, int pointerId, int modulus) {

        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = constantFortyFour();
            constantB = 50;
        }

        // A null or empty snapshot adds nothing and leaves the pointer's counter untouched, so
        // skipped calls do not advance the sequence.
        JSONArray arrayData = accelerometerSampler.getSnapshot();
        if (arrayData == null || arrayData.length() <= 0) return;

        // The counter for a pointer id is created lazily, at 0.
        if (!pointerCounters.containsKey(pointerId)) {
            pointerCounters.put(pointerId, new AtomicInteger(0));
        }

        JSONArray wrapper = new JSONArray()
                .put(new JSONArray().put(pointerId).put(arrayData));

        payload.put(StringDecoder.decode("",
                (char) (SplitMix64.nextInt() ^ 0x62e2190a),
                (char) (RandomSource.nextInt() ^ 0x277abc80)), wrapper.toString());

        // getAndIncrement returns the value before the increment, so the first call yields 0. With
        // modulus 10, the eleventh call yields 10 % 10 = 0 again.
        int counterValue = pointerCounters.get(pointerId)
                .getAndIncrement() % modulus;
        // Worked example: pointerId 3 and modulus 10 on the fourth call give 3 * 10 + 3 = 33. The
        // product is int arithmetic, so large ids times large moduli can overflow.
        int packedKey = pointerId * modulus + counterValue;

        payload.put(StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abc59),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c62e),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)), String.valueOf(packedKey));
    }

    /**
     * Adds the touch events as [[pointerId, pointData]]. The sequence key comes from the static
     * pointerCounter, so it is unique across all pointers and instances until resetCounters runs.
     */
    public void addTouchPoints(Map<String, String> encodedPayload, int pointerId, JSONArray pointData) {

        JSONArray wrapper = new JSONArray()
                .put(new JSONArray().put(pointerId).put(pointData));

        String stringpayload = StringDecoder.decode("",
                (char) (SplitMix64.nextInt() ^ 0x62e2193e),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cd));

        int i = constantFortyFour() + constantOne;
        if (constantFortyFour() * i % constantTwo != constantB) {
            constantA = 78;
            constantB = constantFortyFour();
        }

        encodedPayload.put(stringpayload, wrapper.toString());

        // The sequence is not reduced by any modulus and is not per pointer: three calls for
        // pointer 1 and then one for pointer 2 give key 3 to pointer 2.
        long key = pointerCounter.getAndIncrement();
        String stringkey = StringDecoder.decode("",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6bd),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
        encodedPayload.put(stringkey, String.valueOf(key));
    }

    /**
     * Idempotent: a second call, or a call before start, does nothing.
     */
    public void stop() {
        if (!enabled)
            return;

        // enabled is cleared before teardown, so onTouchEvent stops feeding the touch recorder
        // even if teardown is slow.
        enabled = false;
        // All sensor, sampler, navigation and recognition teardown is done in onResumeSetup.
        onResumeSetup();

        String tag = StringDecoder.decode("",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6de),
                (char) (SplitMix64.nextInt() ^ 0x62e21915));

        LogBridge.d(tag, StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abc19),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e8),
                (char) (RandomSource.nextInt() ^ 0x277abc82)) + this);
    }

    /**
     * Releases the sensor listeners, stops the samplers, marks the navigation stop and pauses
     * activity recognition. It is the counterpart of reregisterListeners; buffered data is not
     * cleared here.
     */
    public void onResumeSetup() {
        if (touchSensorCollector != null) {
            touchSensorCollector.unregisterSensors();
        }

        // The accelerometer buffer is stopped only when it is also a SensorRecorder. A plain
        // TypedBuffer has no listener to stop.
        if ((accelerometerSampler) instanceof SensorRecorder) {
            ((SensorRecorder) accelerometerSampler).stop(sensorManager);
        }
        // The gyroscope recorder is stopped whenever it exists, with no SensorRecorder check,
        // unlike the start and reset paths.
        if ((gyroscopeSampler) != null) {
            int i = constantA;
            if ((constantOne + i) * i % constantTwo != constantB) {
                constantA = 48;
                constantB = constantFortyFour();
            }
            gyroscopeSampler.stop(sensorManager);
        }
        // Navigation recording is closed off here; reregisterListeners reopens it with
        // recordSnapshot.
        if (navigationListener != null) {
            navigationListener.recordStop();
        }

        // Paused, not cleared. Data already recorded stays available until onPauseCleanup calls
        // clearCache.
        sessionData.pauseRecognition();
    }

    /**
     * Fills formData with string values and returns the same map. On the first call for a pid it
     * adds the activity header; after that it adds recorded activity data, sampler counts and
     * touch events as each one is available. Map.put replaces earlier values under the same key.
     */
    public Map<String, String> buildSensorPayload(Map<String, String> formData, int pid, boolean first, int multiplier) {
        // The header, [[pid, [label, activityInfo, descriptor]]], and the pid as a string are
        // added only when first is true.
        if (first) {
            JSONObject sensorStates = new JSONObject();
            addActivityInfo(sensorStates, false);

            JSONArray sensorArray = new JSONArray();
            sensorArray.put(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e219e8),
                    (char) (RandomSource.nextInt() ^ 0x277abcc2),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)));
            sensorArray.put(sensorStates);
            addDeviceEntry(sensorArray, StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abcd9),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)));

            // Every value in this map is built as a JSON array holding a single [pid, data] pair,
            // serialized with toString.
            JSONArray pre = new JSONArray()
                    .put(new JSONArray().put(pid).put(sensorArray));

            formData.put(StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abc75),
                    (char) (RandomSource.nextInt() ^ 0x277abc6b),
                    (char) (SplitMix64.nextInt() ^ 0x62e21910)), pre.toString());
            formData.put(StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c68d),
                    (char) (SplitMix64.nextInt() ^ 0x62e21974),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)), String.valueOf(pid));
        }

        // Recorded data is added only when it is non-empty. The static sessionCounter advances
        // only in that case, so empty calls do not use up sequence numbers.
        JSONArray data = sessionData.getRecordedData();
        if (data != null && data.length() > 0) {
            JSONArray wrapped = new JSONArray()
                    .put(new JSONArray().put(pid).put(data));

            String key = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c633),
                    (char) (SplitMix64.nextInt() ^ 0x62e21914));
            int i = constantA;
            if ((constantOne + i) * i % constantTwo != constantB) {
                constantA = constantFortyFour();
                constantB = constantFortyFour();
            }
            // Both the recorded data and the sequence number are written; the second put follows
            // immediately below.
            formData.put(key, wrapped.toString());
            formData.put(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e219c6),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)), String.valueOf(sessionCounter.getAndIncrement()));
        }

        // The null checks here are what make the direct sampler reads in addPointerCounts and
        // addKeyboardPointerCounts safe to call. multiplier is the modulus those methods use.
        if (accelerometerSampler != null) {
            addPointerCounts(formData, pid, multiplier);
        }
        if (gyroscopeSampler != null) {
            addKeyboardPointerCounts(formData, pid, multiplier);
        }

        // Uses the same getTouchEvents(false) view that addSensorStates writes. An empty result
        // adds no touch entry and does not advance the static pointerCounter.
        JSONArray sensorData = touchHandler.getTouchEvents(false);
        if (sensorData != null && sensorData.length() > 0) {
            addTouchPoints(formData, pid, sensorData);
        }

        // The caller's own map is returned, now holding the added entries.
        return formData;
    }

    /**
     * The navigation recorder and the touch recorder both receive the same listener, so taps
     * reported by either path reach one handler.
     */
    public void setTouchListener(BehavioButtonTouchListener behavioButtonTouchListener) {
        if (navigationListener != null) {
            navigationListener.setBehavioButtonTouchListener(behavioButtonTouchListener);
        }
        touchHandler.setTouchListener(behavioButtonTouchListener);
    }

    /**
     * Idempotent. Listeners are registered before enabled becomes true, so an event arriving
     * during registration is not yet recorded by the touch recorder.
     */
    public void start() {
        if (enabled) {
            return;
        }

        // Does the sampler, navigation, recognition and sensor registration that onResumeSetup
        // later undoes.
        reregisterListeners();
        enabled = true;

        String tag = StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10f9),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));

        int i = constantOneValue();
        if ((i + constantA) * constantA % constantTwo != constantZeroValue()) {
            constantA = 34;
            constantB = constantFortyFour();
        }

        LogBridge.d(tag, StringDecoder.decode("",
                (char) (RandomSource.nextInt() ^ 0x277abca1),
                (char) (SplitMix64.nextInt() ^ 0x62e219e3),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)) + this);
    }

    /**
     * Empties every buffer: the inner touch buffer, the sampler state, navigation events, the
     * recognition cache and the touch recorder. Listener registration and the enabled flag are
     * left as they are.
     */
    public void onPauseCleanup() {
        if (touchSensorCollector != null) {
            touchSensorCollector.clear();
        }

        if ((accelerometerSampler) instanceof SensorRecorder) {
            ((SensorRecorder) accelerometerSampler).resetState();
        }
        if ((gyroscopeSampler) instanceof SensorRecorder) {
            ((SensorRecorder) gyroscopeSampler).resetState();
        }

        if (navigationListener != null) {
            navigationListener.reset();
        }

        // Drops everything sessionData has recorded so far, so the next payload starts from an
        // empty recognition history.
        sessionData.clearCache();

        touchHandler.reset();

        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = constantFortyFour();
            constantB = constantFortyFour();
        }

        LogBridge.d(StringDecoder.decode("",
                        (char) (RandomSource.nextInt() ^ 0x277abc85),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d4),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)),
                StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c636),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1087),
                        (char) (SplitMix64.nextInt() ^ 0x62e21917)) + this
        );
    }

    /**
     * Starts the samplers that are SensorRecorders, snapshots navigation, resumes recognition and
     * registers the sensor handler using the stored flags. It does not check enabled itself; start
     * is the guarded entry point.
     */
    public void reregisterListeners() {
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != 0) {
            constantA = 84;
            constantB = 86;
        }

        if ((accelerometerSampler) instanceof SensorRecorder) {
            ((SensorRecorder) accelerometerSampler).start(sensorManager);
        }
        if ((gyroscopeSampler) instanceof SensorRecorder) {
            ((SensorRecorder) gyroscopeSampler).start(sensorManager);
        }

        if (navigationListener != null) {
            navigationListener.recordSnapshot();
        }

        sessionData.resumeRecognition();

        if (touchSensorCollector != null) {
            // The stored flags decide which sensors the handler asks for; see registerSensors.
            touchSensorCollector.registerSensors(flags);
        }
    }

    /**
     * Same scheme as addPointerCounts, applied to the gyroscope snapshot with its own per-pointer
     * counters. gyroscopeSampler must be non-null, and a null or empty snapshot adds nothing.
     */
    public void addKeyboardPointerCounts(Map<String, String> payload, int pointerId, int modulus) {

        // Read without a null check. The only caller in this class tests gyroscopeSampler first.
        JSONArray arrayData = gyroscopeSampler.getSnapshot();
        if (arrayData == null || arrayData.length() <= 0) return;

        if (!keyboardPointerCounters.containsKey(pointerId)) {
            int i = constantA;

            if ((constantOne + i) * i % constantTwo != constantB) {
                constantA = constantFortyFour();
                constantB = 53;
            }
            keyboardPointerCounters.put(pointerId, new AtomicInteger(0));
        }

        JSONArray wrapper = new JSONArray()
                .put(new JSONArray().put(pointerId).put(arrayData));

        payload.put(StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1063),
                (char) (RandomSource.nextInt() ^ 0x277abc86)), wrapper.toString());

        // Worked example: pointerId 2 with modulus 5 on the sixth call gives 5 % 5 = 0, so the
        // packed key is 2 * 5 + 0 = 10.
        int counterValue = keyboardPointerCounters.get(pointerId).getAndIncrement() % modulus;
        int packedKey = pointerId * modulus + counterValue;

        payload.put(StringDecoder.decode("",
                        (char) (RandomSource.nextInt() ^ 0x277abc67),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10b1),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)),
                String.valueOf(packedKey));
    }

    /**
     * Detaches the overlay from both the sensor handler and the touch recorder, and then logs.
     * Setting both to null mirrors setOverlay.
     */
    public void clearOverlay() {
        if (touchSensorCollector != null) {
            touchSensorCollector.setOverlayVg(null);
        }
        int i = constantA;
        if ((constantOne + i) * i % constantTwo != constantB) {
            constantA = constantFortyFour();
            constantB = 80;
        }
        touchHandler.keyboardView = null;
        String overlayLog = StringDecoder.decode("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10de),
                (char) (RandomSource.nextInt() ^ 0x277abc3a),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c636));
        LogBridge.d(overlayLog, new StringBuilder().append(StringDecoder.decode("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c670),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1074),
                        (char) (SplitMix64.nextInt() ^ 0x62e21917))
                ).append(this).toString());
    }

    /**
     * Handles and records sensor and motion data for later use or submission.
     */
    public class TouchSensorCollector {
        public static int constantA;

        public static int constantTwo;

        private static final String TAG;

        public static int constantOne = 1;

        public static int constantB;

        static {
            constantA = 80;
            constantTwo = 2;
            char tagFirst = (char) (SplitMix64.nextInt() ^ 0x62e21957);
            int i = constantA;
            if ((constantOneValue() + i) * constantA % constantTwo != constantB) {
                constantA = 47;
                constantB = constantNinetySix();
            }
            TAG = StringDecoder.decode("",
                    tagFirst,
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1030),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));
        }

        /**
         * The handler registered with sensorManager. It also converts finished point lists into
         * JSON objects and keeps the overlay reference.
         */
        private final SensorEventHandler sensorListener;

        /**
         * Holds one JSON object per finished pointer until clear runs. collectSensorData reads it
         * without emptying it.
         */
        private SyncedJSONArray touchBuffer = new SyncedJSONArray();

        public static int constantNinetySix() {
            return 96;
        }

        public static int constantOneValue() {
            return 1;
        }

        public static int constantZero() {
            return 0;
        }

        /**
         * Empties only the finished-pointer buffer. Pointers still being tracked in pointerEvents
         * are kept.
         */
        public void clear() {
            int i = constantA;
            if ((constantOne + i) * i % constantTwo != 0) {
                constantA = constantNinetySix();
                constantOne = 15;
            }

            touchBuffer.clear();
        }

        /**
         * Writes the overlay straight into the handler's field; passing null detaches it.
         */
        public void setOverlayVg(ViewGroup overlayVg) {
            sensorListener.overlay = overlayVg;
            int i = constantA;

            if ((constantOne + i) * i % constantTwo != 0) {
                constantA = 30;
                constantB = constantNinetySix();
            }
        }

        /**
         * The handler passed in here is the one created in the outer constructor, so registration
         * and JSON conversion share a single object.
         */
        public TouchSensorCollector(SensorEventHandler sensorListener) {
            this.sensorListener = sensorListener;
        }

        /**
         * Ends tracking for one lifted pointer. Its list is removed from the map, gets the lift
         * event's points while enabled, and the JSON form is added to the buffer when non-empty.
         */
        public void flushPointer(MotionEvent event, int pointerId, int pointerIndex) {
            // remove both reads and deletes the entry, so a repeated lift for the same id finds
            // nothing and returns.
            List<TouchPoint> points = pointerEvents.remove(pointerId);
            if (points == null) {
                return;
            }

            // While stopped, the points from the lift event itself are left out, and only the
            // points gathered so far are converted.
            if (isEnabled(BehaviorCollector.this)) {
                points.addAll(TouchPoint.extractPoints(event, pointerIndex));
            }

            // A null or empty conversion result is dropped, so the buffer never holds empty
            // entries.
            JSONObject jsonData = this.sensorListener.toJson(points);
            if (jsonData == null || jsonData.length() <= 0) {
                return;
            }

            int i = constantA;
            if ((constantOne + i) * i % constantTwo != 0) {
                constantA = constantNinetySix();
                constantB = constantNinetySix();
            }

            touchBuffer.put(jsonData);
        }

        /**
         * Used on ACTION_CANCEL. It flushes every tracked pointer that still appears in the event,
         * then empties the map. Pointers missing from the event are discarded without being
         * buffered.
         */
        public void flushAllPointers(MotionEvent event) {
            Iterator<Map.Entry<Integer, List<TouchPoint>>> iterator = pointerEvents.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<TouchPoint>> entry = iterator.next();
                int pointerId = entry.getKey();
                List<TouchPoint> points = entry.getValue();

                if (points == null) {
                    continue;
                }

                // findPointerIndex returns -1 for an id that is not in this event. That pointer is
                // skipped, and its points are lost when the map is cleared.
                int pointerIndex = event.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    continue;
                }

                if (isEnabled(BehaviorCollector.this)) {
                    List<TouchPoint> extracted = TouchPoint.extractPoints(event, pointerIndex);
                    points.addAll(extracted);
                }

                JSONObject jsonData = this.sensorListener.toJson(points);
                if (jsonData == null || jsonData.length() <= 0) {
                    continue;
                }

                touchBuffer.put(jsonData);
            }

            // Clearing after the loop, instead of removing during iteration, leaves the iterator
            // valid and still discards every entry.
            pointerEvents.clear();
            int i = constantA;
            if ((constantOne + i) * i % constantTwo != 0) {
                constantA = constantNinetySix();
                constantB = constantNinetySix();
            }
        }

        /**
         * Registers the one handler for each requested sensor at SENSOR_DELAY_GAME. The static
         * primary flag is set when the accelerometer stands in for linear acceleration, and the
         * static secondary flag when the magnetic and accelerometer pair is registered. A sensor
         * that registerListener cannot register only changes which fallback runs.
         */
        public void registerSensors(long flags) {
            // Kept as the masked value so that it can be compared against the bit again in the
            // fallback branch below.
            long linearAccelerationFlag = flags & FLAG_LINEAR_ACCELERATION;
            boolean primarySensorRegistered;

            // Falls back to the accelerometer only when linear acceleration cannot be registered.
            if (linearAccelerationFlag == FLAG_LINEAR_ACCELERATION && !sensorManager.registerListener(
                    this.sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                    SensorManager.SENSOR_DELAY_GAME)) {
                // Reached only when the linear-acceleration bit is set and its registration
                // returned false. The static flag is only ever set to true here, never cleared.
                primarySensorRegistered = sensorManager.registerListener(
                        this.sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME);

                if (primarySensorRegistered) {
                    SensorEventHandler.primarySensorRegistered.set(true);
                }
            } else {
                // This branch also covers a successful linear-acceleration registration, so
                // primarySensorRegistered is false in that case too.
                primarySensorRegistered = false;
            }

            // When the gyroscope bit is clear, the value counts as missing, so the magnetic
            // fallback is tried even though no gyroscope was wanted.
            boolean gyroscopeMissing = (flags & FLAG_GYROSCOPE) == FLAG_GYROSCOPE
                    ? !sensorManager.registerListener(
                            this.sensorListener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                            SensorManager.SENSOR_DELAY_GAME)
                    : true;

            // Worked example: flags -1, linear acceleration accepted and gyroscope refused.
            // primarySensorRegistered is false, so the accelerometer is registered below, and the
            // secondary flag becomes true only if the magnetic field sensor was also accepted.
            if (gyroscopeMissing) {
                boolean magneticRegistered = (flags & FLAG_MAGNETIC) == FLAG_MAGNETIC
                        ? sensorManager.registerListener(
                                this.sensorListener,
                                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                                SensorManager.SENSOR_DELAY_GAME)
                        : false;

                // When the linear bit is clear, no accelerometer is registered and this is false.
                // The secondary flag then stays false whatever the magnetic result.
                boolean accelerometerRegistered = !primarySensorRegistered && linearAccelerationFlag == FLAG_LINEAR_ACCELERATION
                        ? sensorManager.registerListener(
                                this.sensorListener,
                                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                                SensorManager.SENSOR_DELAY_GAME)
                        : primarySensorRegistered;

                // The secondary flag is written only when this fallback branch runs. With a
                // working gyroscope, the flag keeps its earlier value.
                SensorEventHandler.secondarySensorRegistered.set(magneticRegistered && accelerometerRegistered);
            }

            // The light sensor is independent of the other fallbacks, and its registration result
            // is ignored.
            if ((flags & FLAG_LIGHT) == FLAG_LIGHT) {
                int i = constantA;
                if ((constantOne + i) * i % constantTwo != constantZero()) {
                    constantA = 87;
                    constantOne = 4;
                }
                sensorManager.registerListener(
                        this.sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                        SensorManager.SENSOR_DELAY_GAME);
            }
        }

        /**
         * On ACTION_MOVE, appends the current points for each tracked pointer present in the
         * event. Pointers the event does not contain are skipped.
         */
        public void updatePointers(MotionEvent event) {
            Iterator<Map.Entry<Integer, List<TouchPoint>>> iterator = pointerEvents.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<TouchPoint>> entry = iterator.next();

                int pointerId = entry.getKey();
                List<TouchPoint> points = entry.getValue();
                if (points == null) {
                    continue;
                }

                int pointerIndex = event.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    constantA = 39;
                    continue;
                }

                int size = points.size();
                // A list holding only its down point always takes the move, so every pointer gets
                // at least one movement sample.
                boolean isFirst = (size == 1);
                boolean isDifferent = true;

                // After the first move, points are appended only when differsFrom reports a change
                // from the last stored point. This keeps repeated positions out of the list.
                if (!isFirst) {
                    TouchPoint last = points.get(size - 1);
                    isDifferent = last.differsFrom(event, pointerIndex);
                }

                // extractPoints can return several points per pointer, and all of them are
                // appended in order.
                if (isDifferent) {
                    List<TouchPoint> extractedPoints = TouchPoint.extractPoints(event, pointerIndex);
                    points.addAll(extractedPoints);
                }
            }
        }

        /**
         * Removes the handler from every sensor it was registered for with a single call.
         */
        public void unregisterSensors() {
            int i = constantA;
            if ((constantOne + i) * i % constantTwo != constantB) {
                constantA = constantNinetySix();
                constantB = constantNinetySix();
            }

            sensorManager.unregisterListener(this.sensorListener);
        }

        /**
         * Builds one event object holding activity info, recorded activity data, buffered pointer
         * JSON, sampler snapshots and touch samples, and appends the array [label, event,
         * descriptor] to base.
         */
        public void collectSensorData(JSONArray base) {
            JSONObject event = new JSONObject();

            int i = constantA;
            if ((constantOne + i) * i % constantTwo != 0) {
                constantA = constantNinetySix();
                constantB = constantNinetySix();
            }

            addActivityInfoTo(BehaviorCollector.this, event, true);

            String safekey = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c614),
                    (char) (SplitMix64.nextInt() ^ 0x62e2191a));
            // Goes through the static accessors because the outer fields are private to the
            // enclosing instance's methods.
            putEntry(BehaviorCollector.this, event, safekey, getSessionData(BehaviorCollector.this).getRecordedData());

            String touchData = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c667),
                    (char) (RandomSource.nextInt() ^ 0x277abc80));
            // Copies out the current buffer contents. Pointers still in progress are not included
            // until they lift or are cancelled.
            putEntry(BehaviorCollector.this, event, touchData, touchBuffer.getJSONArray());

            JSONArray touchWrapper = new JSONArray();
            touchWrapper.put(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2191a),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c1),
                    (char) (RandomSource.nextInt() ^ 0x277abc83)));
            touchWrapper.put(event);

            String fingerprint = StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ac),
                    (char) (RandomSource.nextInt() ^ 0x277abc80));
            addEntryTo(BehaviorCollector.this, touchWrapper, fingerprint);
            // The array is appended before the remaining keys are put. Because it holds the same
            // JSONObject reference, the keys added afterwards still appear in the output.
            base.put(touchWrapper);

            // Each sampler snapshot is added only when its flag created the sampler.
            if (getAccelerometerSampler(BehaviorCollector.this) != null) {
                putEntry(BehaviorCollector.this, event, StringDecoder.decode("",
                                (char) (SplitMix64.nextInt() ^ 0x62e21932),
                                (char) (SplitMix64.nextInt() ^ 0x62e21915)),
                        getAccelerometerSampler(BehaviorCollector.this).getSnapshot());
            }

            if (getGyroscopeSampler(BehaviorCollector.this) != null) {
                putEntry(BehaviorCollector.this, event, StringDecoder.decode("",
                                (char) (SplitMix64.nextInt() ^ 0x62e21963),
                                (char) (RandomSource.nextInt() ^ 0x277abc4d),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)),
                        getGyroscopeSampler(BehaviorCollector.this).getSnapshot());
            }

            // The touch recorder's samples are always added, as the last key of the event object.
            putEntry(BehaviorCollector.this, event, StringDecoder.decode("",
                            (char) (RandomSource.nextInt() ^ 0x277abcab),
                            (char) (SplitMix64.nextInt() ^ 0x62e21912)),
                    getTouchHandler(BehaviorCollector.this).getSamples());
        }

        /**
         * Routes a MotionEvent by action. A down starts a fresh gesture, a pointer down adds a
         * pointer, a move extends pointers while enabled, a lift flushes one pointer and a cancel
         * flushes all. Any other action is ignored.
         */
        public void onTouch(MotionEvent event) {
            int actionIndex = event.getActionIndex();
            int actionMasked = event.getActionMasked();
            // The pointer id is taken at the action index. For moves this is index 0, but
            // updatePointers walks every tracked pointer anyway.
            int pointerId = event.getPointerId(actionIndex);

            // ACTION_DOWN begins a new gesture. The handler's pointer state is reset and
            // restarted, and any leftover lists from an unfinished gesture are discarded.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                sensorListener.resetPointers();
                sensorListener.startPointers();
                pointerEvents.clear();

                List<TouchPoint> points = TouchPoint.extractPoints(event, actionIndex);
                // The points are wrapped in a fresh ArrayList so that the map owns a mutable list
                // that later moves and lifts can append to.
                pointerEvents.put(pointerId, new ArrayList<>(points));
                return;
            }

            // A second finger gets its own list. If the id is already tracked, its list is
            // replaced and the older points are lost.
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                List<TouchPoint> points = TouchPoint.extractPoints(event, actionIndex);

                int i = constantA;
                if ((constantOne + i) * i % constantTwo != constantB) {
                    constantA = constantNinetySix();
                    constantB = 36;
                }

                // put replaces the value for an id that is already present.
                pointerEvents.put(pointerId, new ArrayList<>(points));
                return;
            }

            // While disabled, a move matches none of the later branches, so it is dropped
            // entirely.
            if (actionMasked == MotionEvent.ACTION_MOVE && isEnabled(BehaviorCollector.this)) {
                updatePointers(event);
                return;
            }

            // Any lift, whether the last finger or another one, flushes only the pointer that
            // lifted.
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) {
                flushPointer(event, pointerId, actionIndex);
                return;
            }

            // A cancel ends every tracked pointer at once. Pointers still present in the event are
            // buffered before the map is cleared.
            if (actionMasked == MotionEvent.ACTION_CANCEL) {
                flushAllPointers(event);
                return;
            }
        }
    }
}
