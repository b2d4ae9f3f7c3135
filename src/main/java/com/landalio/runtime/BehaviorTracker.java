package com.landalio.runtime;

import android.app.Activity;
import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.FlutterJavaInterfaceException;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.NonEditTextInputHandler;
import com.landalio.rl.android.OrientationListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class BehaviorTracker {

    /**
     * Reference window of 20 seconds used by fillChunk to turn a chunk or touch frequency into a
     * sample count. A frequency at or above this value leaves the count at 1.
     */
    private static final long CHUNK_INTERVAL_MS = 20000L;

    // State of the opaque checks spread over this class
    public static int guardModulus = 2;
    /**
     * guardOffset is set to 1 and never reassigned here. Each check of the form (guardOffset + f)
     * * f % 2 therefore multiplies two consecutive ints, and that product is always even; int
     * overflow keeps the parity. The check yields 0, which matches guardTarget's default of 0, so
     * the guard bodies are skipped as long as these public fields keep these values.
     */
    public static int guardOffset;
    public static int guardFactor;
    public static int guardTarget;

    private static final String TAG;

    static {
        guardFactor = 34;
        guardOffset = 1;
        char first = (char) (SeedGenerator.getSeed() ^ 0x88fe1035);
        int key = RandomSource.nextInt();
        // With the values just set, (1 + 34) * 34 = 1190 and 1190 % guardDivisor() (which is 2) =
        // 0. That equals guardTarget's default of 0, so the reassignment is skipped.
        if ((guardOffset + guardFactor) * guardFactor % guardDivisor() != guardTarget) {
            guardFactor = 4;
            guardTarget = 19;
        }
        TAG = StringDecoder.decodeTwo("", first, (char) (key ^ 0x277abc8f));
    }

    private final ActivityLifecycleTracker activityTracker;
    /**
     * The options are read by setUp, pause, resume and fillChunk, and by ChunkScheduler.start
     * through getConfig. They decide which collectors exist and how often chunks are sent.
     */
    private final CollectionOptions config;
    /**
     * Created once in setUp and shared with the orientation listener and the edit-text handler.
     * destroy sets it to null, and every use checks for null, so calls made before setUp or after
     * destroy do nothing.
     */
    private DataCollector dataCollector;
    /**
     * Built only when touch collection is on. It is also handed to EditTextHandler and
     * WindowCallbackWrapper, so setUp has to create it before those two.
     */
    private BehaviorCollector touchCollector;
    private EditTextHandler editTextHandler;
    private NonEditTextInputHandler nonEditTextHandler;
    private WebViewTracker webViewTracker;
    private OrientationListener orientationListener;
    private LifecycleMonitor lifecycleHandler;
    private final ChunkScheduler scheduler;
    /**
     * Orientation passed to the last startCollection call, 0 before the first call. It tags timing
     * chunks and touch payloads, and a change in it clears buffered data on the next start.
     */
    private int lastMode;
    private WindowCallbackWrapper windowCallback;
    private JsonPayloadBuilder jsonTransformer;


    public BehaviorTracker(ActivityLifecycleTracker activityTracker,
                           CollectionOptions config) {
        // The scheduler is created before config is assigned. This works because ChunkScheduler
        // reads the config through getConfig only when start runs.
        this.scheduler = new ChunkScheduler();
        LogBridge.d(StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe105e), (char) (RandomSource.nextInt() ^ 0x277abc2f), (char) (RandomSource.nextInt() ^ 0x277abc82)),
                StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc1e), (char) (SplitMix64.nextInt() ^ 0x62e219cc), (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)) + this);

        this.activityTracker = activityTracker;
        this.config = config;
    }

    /**
     * Static accessor used by the inner ChunkScheduler to reach the outer tracker's fields, as
     * getConfig is.
     */
    public static ActivityLifecycleTracker getActivityTracker(BehaviorTracker tracker) {
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != 0) {
            guardFactor = guardReset();
            guardTarget = guardReset();
        }
        return tracker.activityTracker;
    }

    public static CollectionOptions getConfig(BehaviorTracker tracker) {
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = guardReset();
            guardTarget = guardReset();
        }
        return tracker.config;
    }

    public static int guardIncrement() {
        return 1;
    }

    public static int guardRemainder() {
        return 0;
    }

    public static int guardReset() {
        return 32;
    }

    public static int guardDivisor() {
        return 2;
    }

    /**
     * Records the event under a fixed key in dataCollector. The event is dropped without notice
     * when setUp has not run or after destroy.
     */
    public void logEvent(String event) {
        if (dataCollector != null) {
            dataCollector.addBKEvent(StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e219a2), (char) (RandomSource.nextInt() ^ 0x277abc81)), event);
            if ((guardOffset + guardFactor) * guardFactor % guardModulus != 0) {
                guardFactor = guardReset();
                guardTarget = 84;
            }
        }
    }

    /**
     * Gathers one chunk for the given type and then resets what was gathered. KEYSTROKE_DATA or
     * ALL_DATA adds timing entries through collectTimingsAsMap. TOUCH_DATA or ALL_DATA adds the
     * touch payload into the same map when a touch collector exists. Any other type value skips
     * both steps and returns an empty map, never null.
     */
    public Map<String, String> collectData(Activity activity, int type, boolean sending) {
        LogBridge.d(StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21991), (char) (SplitMix64.nextInt() ^ 0x62e2191a)),
                StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e2196b), (char) (SplitMix64.nextInt() ^ 0x62e21915)) +
                        this + StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c3), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + activity + StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abcc9), (char) (RandomSource.nextInt() ^ 0x277abc84)) + sending);

        Map<String, String> dataMap = null;
        if (type == ChunkScheduler.ALL_DATA || type == ChunkScheduler.KEYSTROKE_DATA) {
            dataMap = collectTimingsAsMap(activity, sending);
        }

        if (type == ChunkScheduler.ALL_DATA || type == ChunkScheduler.TOUCH_DATA) {
            if (touchCollector != null) {
                if (dataMap == null) dataMap = new HashMap<>();
                fillChunk(dataMap, type, sending);
            }
        }
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardRemainder()) {
            guardFactor = 27;
            guardTarget = 30;
        }
        // The release runs only after the map has been filled, so the chunk is read before its
        // buffers are cleared. Doing these steps in the other order would return empty chunks.
        releaseChunks(activity, type);
        if (dataMap == null) dataMap = new HashMap<>();
        return dataMap;
    }

    public void clearEditTextHandler() {
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = guardReset();
            guardTarget = 59;
        }
        if (editTextHandler != null) {
            editTextHandler.removeAll();
        }
    }

    /**
     * Builds the collectors for this activity. dataCollector, the orientation listener,
     * webViewTracker and both input handlers are created only when null, so they survive repeated
     * calls. lifecycleHandler, touchCollector and the window callback wrapper are rebuilt on every
     * call.
     */
    public void setUp(Activity activity){
        lifecycleHandler = new LifecycleMonitor(activity);
        lifecycleHandler.onCreate(null);

        if (dataCollector == null) {
            dataCollector = new DataCollector();
        }

        if (orientationListener == null) {
            orientationListener = new OrientationListener(activity.getApplicationContext(), SensorManager.SENSOR_DELAY_NORMAL, dataCollector);
        }
        // The listener is enabled only when the device can report orientation. destroy checks the
        // same condition before disabling it.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        if (config.collectTouchData()) {
            LogBridge.d(StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe1099), (char) (SeedGenerator.getSeed() ^ 0x88fe1019), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)),
                    StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21938), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) +
                            this + StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe1053), (char) (CharKeyProviderD.nextInt() ^ 0xe72c648), (char) (RandomSource.nextInt() ^ 0x277abc87)) + activity);

            View rootView = activity.getWindow().getDecorView().getRootView();
            // The third argument is true when legacy touch collection is off. The sensor switch on
            // the next line is set through a static call on BehaviorCollector, not on this
            // instance.
            touchCollector = new BehaviorCollector(activity, AutofillHelper.findViewGroup(rootView, activity), !config.collectLegacyTouchData(), 2, config.getBhsOptions());
            BehaviorCollector.setSensorsEnabled(config.collectRawData());
        }

        if (config.collectKeyboardData()) {
            LogBridge.d(StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e21919), (char) (SplitMix64.nextInt() ^ 0x62e21929), (char) (RandomSource.nextInt() ^ 0x277abc83)),
                    StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe1057), (char) (CharKeyProviderD.nextInt() ^ 0xe72c663), (char) (RandomSource.nextInt() ^ 0x277abc81)) +
                            this + StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e219ba), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + activity);

            View rootView = activity.getWindow().getDecorView().getRootView();
            if (webViewTracker == null) {
                webViewTracker = new WebViewTracker(activity, config);
            }
            if (editTextHandler == null) {
                // touchCollector is still null here when touch collection is off, so the handler
                // receives null in that case.
                editTextHandler = new EditTextHandler(activity, touchCollector,
                        rootView, dataCollector, webViewTracker, config);
            }
            if (nonEditTextHandler == null) {
                nonEditTextHandler = new NonEditTextInputHandler(activity);
            }
        }

        Window window = activity.getWindow();
        // The current callback becomes the wrapper's delegate. If setUp already ran on this
        // window, that callback is the earlier wrapper, and restoreWindowCallback removes one
        // layer per call.
        Window.Callback originalCallback = window.getCallback();
        windowCallback = new WindowCallbackWrapper(originalCallback, editTextHandler, touchCollector,
                activity.getClass().getSimpleName());
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = 57;
            guardTarget = 54;
        }
        // The wrapper is installed last, after both handlers exist, so it holds them (null ones
        // included) for this window's events.
        window.setCallback(windowCallback);
    }

    /**
     * TOUCH_DATA or ALL_DATA runs the touch cleanup. KEYSTROKE_DATA or ALL_DATA clears only the
     * current chunk and cleans timings with true. clearData differs: it clears all buffered data
     * and passes false.
     */
    public void releaseChunks(Activity activity, int type) {
        if (type != ChunkScheduler.ALL_DATA) {
            if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardRemainder()) {
                guardFactor = 56;
                guardTarget = 17;
            }
        }
        if (type == ChunkScheduler.ALL_DATA || type == ChunkScheduler.TOUCH_DATA) {
            if (touchCollector != null) {
                touchCollector.onPauseCleanup();
            }
        }

        if (type == ChunkScheduler.ALL_DATA || type == ChunkScheduler.KEYSTROKE_DATA) {
            if (dataCollector != null) {
                dataCollector.clearChunk();
            }
            BehaviorMonitor.cleanTimings(activity, true);
        }
    }

    /**
     * Reports the scheduler's running flag. start sets it, and stop or release clear it; pausing
     * leaves it true.
     */
    public boolean isCollecting() {
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = 75;
            guardTarget = guardReset();
        }
        return scheduler.isRunning();
    }

    /**
     * Stops lifecycle monitoring and ends the touch session, but leaves the scheduler as it is.
     * stopScheduler halts chunk sending separately.
     */
    public void stop() {
        String tag = StringDecoder.decodeThree("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c67d), (char) (SeedGenerator.getSeed() ^ 0x88fe1025), (char) (RandomSource.nextInt() ^ 0x277abc80));
        if ((guardIncrement() + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = guardReset();
            guardTarget = 11;
        }
        LogBridge.d(tag,
                StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e0), (char) (RandomSource.nextInt() ^ 0x277abc82)) + this);
        if (lifecycleHandler != null) {
            lifecycleHandler.onStop();
        }
        if (touchCollector != null) {
            touchCollector.finish();
        }
    }

    /**
     * The thread pool is shut down first, so the periodic chunk tasks stop before the collectors
     * are dropped. Afterwards every collector reference is null, so later calls do nothing until
     * setUp runs again. The window callback stays installed; restoreWindowCallback removes it.
     */
    public void destroy() {
        LogBridge.d(StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc35), (char) (SplitMix64.nextInt() ^ 0x62e2193e), (char) (SplitMix64.nextInt() ^ 0x62e21913)),
                StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e219c5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c8), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)) + this);

        scheduler.release();

        clearEditTextHandler();
        if (webViewTracker != null) {
            webViewTracker.removeAll();
            webViewTracker = null;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.onDestroy();
        }
        lifecycleHandler = null;
        dataCollector = null;
        touchCollector = null;
        editTextHandler = null;
        nonEditTextHandler = null;
        windowCallback = null;
        jsonTransformer = null;

        if (orientationListener != null) {
            if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
                guardFactor = guardReset();
                guardTarget = 14;
            }
            if (orientationListener.canDetectOrientation())
                orientationListener.disable();
        }
        orientationListener = null;
    }

    /**
     * Pauses chunk tasks only when chunked sending is on, then pauses the collectors. resume
     * undoes these steps in reverse order and resumes the scheduler last, so no chunk is sent
     * before the collectors run.
     */
    public void pause() {
        LogBridge.d(StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21928), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)),
                StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe1009), (char) (RandomSource.nextInt() ^ 0x277abc82)) + this);

        if (config.sendInChunks()) {
            scheduler.pause();
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.onPause();
        }
        if ((guardOffset + guardFactor) * guardFactor % guardDivisor() != guardTarget) {
            guardFactor = 16;
            guardTarget = guardReset();
        }
        if (dataCollector != null) {
            dataCollector.onPause();
        }
        if (touchCollector != null) {
            touchCollector.finish();
        }
    }

    public void resume() {
        int key = CharKeyProviderD.nextInt();
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = 59;
            guardTarget = 41;
        }
        LogBridge.d(StringDecoder.decodeThree("", (char) (key ^ 0xe72c6f1), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a4), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)), StringDecoder.decodeThree("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fc), (char) (RandomSource.nextInt() ^ 0x277abcf6), (char) (RandomSource.nextInt() ^ 0x277abc84)) + this + StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe107c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + nonEditTextHandler);
        if (lifecycleHandler != null) {
            lifecycleHandler.onResume();
        }
        if (dataCollector != null) {
            dataCollector.onResume();
        }
        if (touchCollector != null) {
            touchCollector.start();
        }

        if (config.sendInChunks()) {
            scheduler.resume();
        }
    }

    /**
     * Requires a non-null touchCollector, which collectData checks before calling. For ALL_DATA
     * the sample count is 20000 divided by the chunks frequency, rounded up; for example, 6000 ms
     * gives 3.33 and then 4. A frequency of 0 gives Infinity, which the int cast turns into
     * Integer.MAX_VALUE.
     */
    public void fillChunk(Map<String, String> map,
                          int type, boolean sending) {
        int sampleCount = 1;
        if (type == ChunkScheduler.ALL_DATA) {
            if (config.getChunksFrequency() < CHUNK_INTERVAL_MS) {
                double v = CHUNK_INTERVAL_MS / (float) config.getChunksFrequency();
                sampleCount = (int) Math.ceil(v);
            }
        } else {
            // Touch based
            if (config.getChunksFrequency() < CHUNK_INTERVAL_MS) {
                // For other types the division uses the touch frequency instead; for example, a
                // touch frequency of 5000 ms gives 20000 / 5000 = 4.
                double v = CHUNK_INTERVAL_MS / (float) config.getTouchFrequency();
                if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
                    guardFactor = guardReset();
                    guardTarget = 25;
                }
                sampleCount = (int) Math.ceil(v);
            }
        }
        touchCollector.buildSensorPayload(map, lastMode, sending, sampleCount);
    }

    /**
     * Pauses the pool and marks the scheduler as not running. The executor is kept, so a later
     * resume restarts its tasks, but running stays false until start runs.
     */
    public void stopScheduler() {
        String tag = StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc51), (char) (RandomSource.nextInt() ^ 0x277abcf9), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce));
        StringBuilder message = new StringBuilder()
                .append(StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc0d), (char) (SplitMix64.nextInt() ^ 0x62e219db), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)));
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
            guardFactor = 16;
            guardTarget = guardReset();
        }
        LogBridge.d(tag, message.append(this).toString());
        scheduler.stop();
    }

    /**
     * Builds one JSON array in this order: timing entries from BehaviorMonitor, then
     * dataCollector's data as one more element, then what the touch collector adds, then device
     * info if a transformer is set. The array is serialized before clearData runs, so each call
     * drains the buffers. A second call carries only data gathered since the first.
     */
    public String buildJsonPayload(Activity activity) {
        LogBridge.d(StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c67e), (char) (SplitMix64.nextInt() ^ 0x62e21916)),
                StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e21934), (char) (RandomSource.nextInt() ^ 0x277abc08), (char) (RandomSource.nextInt() ^ 0x277abc87)) + this + StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc7f), (char) (SplitMix64.nextInt() ^ 0x62e21910)) + activity);

        JSONArray remaining = BehaviorMonitor.getTimingsAsJSON(BehaviorMonitor.getTimingsContext(activity), activity);

        int reset = guardReset();
        if ((guardOffset + reset) * reset % guardModulus != 0) {
            guardFactor = guardReset();
            guardTarget = 79;
        }
        if (dataCollector != null) {
            remaining.put(dataCollector.getData());
        }

        if (touchCollector != null) {
            // collect returns the array to continue with, so its result replaces remaining.
            remaining = touchCollector.collect(remaining);
        }
        JSONArray finalData = jsonTransformer != null ? jsonTransformer.appendDeviceInfo(remaining) : remaining;
        String data = finalData.toString();

        clearData(activity);
        return data;
    }

    /**
     * Returns true once the field is registered. Returns false when keyboard collection is off,
     * when setUp has not run, or after destroy has cleared the handler.
     */
    public boolean handleTextInput(String fieldId, boolean sending) throws FlutterJavaInterfaceException {
        if (nonEditTextHandler != null) {
            nonEditTextHandler.addField(fieldId, sending);
            return true;
        }

        if ((guardOffset + guardFactor) * guardFactor % guardModulus != 0) {
            guardFactor = guardReset();
            guardTarget = guardReset();
        }
        return false;
    }

    public void logBackgroundEvent(String description){
        if (dataCollector != null) {
            if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardTarget) {
                guardFactor = guardReset();
                guardTarget = guardReset();
            }
            dataCollector.addBKEvent(StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e219f3), (char) (SplitMix64.nextInt() ^ 0x62e21911)), description);
        }
    }

    /**
     * May return null when touch collection is off, before setUp, or after destroy.
     */
    public BehaviorCollector getTouchCollector() {
        BehaviorCollector collector = touchCollector;
        if ((guardOffset + guardFactor) * guardFactor % guardModulus != 0) {
            guardFactor = guardReset();
            guardTarget = guardReset();
        }
        return collector;
    }

    /**
     * Buffered data is cleared on the first start, while isEnabled still returns true. Later
     * starts clear it only when the orientation differs from lastMode: starting in 1 after running
     * in 0 clears it, and starting in 1 again does not.
     */
    public void startCollection(Activity activity, boolean isResume, int orientation) {
        char first = (char) (RandomSource.nextInt() ^ 0x277abc84);
        char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c646);
        int reset = guardReset();
        if ((guardOffset + reset) * reset % guardModulus != 0) {
            guardFactor = guardReset();
            guardTarget = 18;
        }
        LogBridge.d(StringDecoder.decodeThree("", first, second, (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)),
                StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc46), (char) (SplitMix64.nextInt() ^ 0x62e21910)) +
                        this + StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc39), (char) (SplitMix64.nextInt() ^ 0x62e21914)) + activity +
                        StringDecoder.decodeThree("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c687), (char) (RandomSource.nextInt() ^ 0x277abccf), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + isResume +
                        StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc19), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + orientation);

        if (scheduler.isEnabled() || lastMode != orientation) {
            if (dataCollector != null) {
                dataCollector.clearData();
            }
        }

        // start shuts down any previous pool itself, so calling this again replaces the schedule
        // instead of adding a second one. lastMode is updated only after the scheduler has
        // started.
        scheduler.start(activity, isResume);
        lastMode = orientation;
    }

    /**
     * Drops all buffered data. releaseChunks differs: it clears only the current chunk.
     */
    public void clearData(Activity activity){
        if (dataCollector != null) {
            dataCollector.clearData();
        }

        if (touchCollector != null) {
            int reset = guardReset();
            if ((guardOffset + reset) * reset % guardModulus != 0) {
                guardFactor = 22;
                guardTarget = 45;
            }
            touchCollector.onPauseCleanup();
        }

        BehaviorMonitor.cleanTimings(activity, false);
    }

    /**
     * Updates a field registered through handleTextInput. The call is ignored when keyboard
     * collection is off.
     */
    public void handleInput(String fieldId, String text, String group) {
        if(nonEditTextHandler != null){
            if ((guardOffset + guardFactor) * guardFactor % guardModulus != guardRemainder()) {
                guardFactor = 44;
                guardTarget = 49;
            }
            nonEditTextHandler.updateField(fieldId, text, group);
        }
    }

    /**
     * Unwraps only when the installed callback is a WindowCallbackWrapper, and only one layer. Any
     * other callback is left in place.
     */
    public void restoreWindowCallback(Activity activity){
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        if(callback instanceof WindowCallbackWrapper){
            WindowCallbackWrapper wrappedCallback = (WindowCallbackWrapper) callback;
            window.setCallback(wrappedCallback.getWindowCallback());
        }
    }

    /**
     * The map from BehaviorMonitor is built for lastMode and the sending flag. It is handed to
     * dataCollector tagged with that same mode, and then returned to the caller.
     */
    public Map<String, String> collectTimingsAsMap(Activity activity, boolean sending) {
        Map<String, String> timings = BehaviorMonitor.getTimingsAsMap(BehaviorMonitor.getTimingsContext(activity), activity, lastMode, sending);

        if (dataCollector != null) {
            int mode = lastMode;
            int reset = guardReset();
            if ((guardOffset + reset) * reset % guardDivisor() != 0) {
                guardFactor = guardReset();
                guardTarget = guardReset();
            }
            dataCollector.addChunkData(timings, mode);
        }

        return timings;
    }

    /**
     * Sender task
     */
    public static class ChunkSenderTask implements Runnable {
        /**
         * With these values, (1 + 74) * 74 = 5550, which is even, so the run check yields 0 and
         * its body is skipped.
         */
        public static int taskGuardFactor = 74;
        public static int taskGuardModulus = 2;
        public static int taskGuardOffset = 1;
        private final ActivityLifecycleTracker chunkSink;
        private final Activity activity;
        private final int chunkType;
        /**
         * Counts runs of this task; only the first run reports itself as the first send.
         */
        private int sendCount;

        public ChunkSenderTask(ActivityLifecycleTracker chunkSink,
                               Activity activity, int chunkType) {
            this.chunkSink = chunkSink;
            this.activity = activity;
            this.chunkType = chunkType;
            this.sendCount = 0;
        }

        public static int taskGuardReset() {
            return 95;
        }

        @Override
        public void run() {
            // A run that finds its thread interrupted skips sending for that tick.
            if (!Thread.currentThread().isInterrupted()) {
                if ((taskGuardOffset + taskGuardFactor) * taskGuardFactor % taskGuardModulus != 0) {
                    taskGuardFactor = taskGuardReset();
                    taskGuardOffset = taskGuardReset();
                }
                // sendCount++ == 0 compares before incrementing, so the first run passes true and
                // every later run passes false.
                chunkSink.sendChunkData(activity, chunkType, sendCount++ == 0);
            }
        }
    }

    /**
     * Scheduler for chunk packaging
     */
    public class ChunkScheduler {

        /**
         * ALL_DATA sends keystroke and touch data together. KEYSTROKE_DATA and TOUCH_DATA split
         * them when separate chunks are configured.
         */
        public static final int ALL_DATA = 0;
        public static final int KEYSTROKE_DATA = 1;
        public static final int TOUCH_DATA = 2;

        public static int schedulerGuardOffset = 1;
        public static int schedulerGuardFactor = 46;
        public static int schedulerGuardTarget;
        public static int schedulerGuardModulus = 2;

        private PausableThreadPool executor;
        /**
         * chunkingEnabled starts true, and start sets it to false for good, so isEnabled tells
         * whether start has ever run.
         */
        private boolean running = false;
        private boolean chunkingEnabled = true;

        public static int schedulerGuardIncrement() {
            return 1;
        }

        public static int schedulerGuardReset() {
            return 2;
        }

        public static int schedulerGuardDivisor() {
            return 2;
        }

        /**
         * Pauses the pool without shutting it down, so the executor stays available to resume.
         */
        public void stop() {
            pause();
            if ((schedulerGuardOffset + schedulerGuardFactor) * schedulerGuardFactor
                    % schedulerGuardDivisor() != schedulerGuardTarget) {
                schedulerGuardFactor = schedulerGuardReset();
                schedulerGuardTarget = 55;
            }
            running = false;
        }

        public void resume() {
            if (executor != null) {
                if ((schedulerGuardOffset + schedulerGuardFactor) * schedulerGuardFactor % schedulerGuardModulus != 0) {
                    schedulerGuardFactor = schedulerGuardReset();
                    schedulerGuardTarget = 38;
                }
                executor.resume();
            }
        }

        /**
         * Shuts down and drops the pool. After this, pause and resume do nothing until start
         * builds a new pool.
         */
        public void release() {
            if (executor != null) {
                executor.shutdown();
            }
            if ((schedulerGuardOffset + schedulerGuardFactor) * schedulerGuardFactor % schedulerGuardModulus != 0) {
                schedulerGuardFactor = schedulerGuardReset();
                schedulerGuardTarget = schedulerGuardReset();
            }
            executor = null;
            running = false;
        }

        public boolean isRunning() {
            try {
                // throw null raises a NullPointerException, which the catch block handles. The
                // method always sets schedulerGuardFactor to 59 and returns running; (1 + 59) * 59
                // is still even, so the scheduler checks keep yielding 0.
                throw null;
            } catch (Exception e) {
                schedulerGuardFactor = 59;
                return running;
            }
        }

        /**
         * With separate chunks, a two-thread pool runs a keystroke task and a touch task;
         * otherwise one thread runs an ALL_DATA task. When sending is false, the first runs start
         * early: keystrokes at 250 ms, touch at 500 ms, or the combined task at 250 ms. When
         * sending is true, each task waits a full period first.
         */
        public void start(Activity activity, boolean sending) {
            chunkingEnabled = false;

            PausableThreadPool oldExecutor = executor;
            if ((schedulerGuardIncrement() + schedulerGuardFactor) * schedulerGuardFactor
                    % schedulerGuardModulus != schedulerGuardTarget) {
                schedulerGuardFactor = 90;
                schedulerGuardTarget = schedulerGuardReset();
            }
            if (oldExecutor != null) {
                // oldExecutor refers to the same pool as executor here, so the running pool is
                // shut down before a new one replaces it.
                executor.shutdown();
            }

            long initialDelay;
            long period;
            int type;

            if (BehaviorTracker.getConfig(BehaviorTracker.this).sendSeparateChunks()) {
                executor = new PausableThreadPool(2);
                long keystrokesFreq = BehaviorTracker.getConfig(BehaviorTracker.this).getKeystrokesFrequency();
                period = BehaviorTracker.getConfig(BehaviorTracker.this).getTouchFrequency();

                schedule(activity, KEYSTROKE_DATA, (sending ? keystrokesFreq : 250L), keystrokesFreq);

                // For example, with a touch frequency of 5000 ms and sending true, the first touch
                // run comes at 5250 ms, then every 5000 ms.
                initialDelay = sending ? (250L + period) : 500L;
                type = TOUCH_DATA;
            } else {
                executor = new PausableThreadPool(1);
                period = BehaviorTracker.getConfig(BehaviorTracker.this).getChunksFrequency();
                initialDelay = sending ? period : 250L;
                type = ALL_DATA;
            }

            // Start with an initial delay
            schedule(activity, type, initialDelay, period);

            running = true;
        }

        public void pause() {
            if (executor != null) {
                executor.pause();
            }
        }

        /**
         * sendFreq is the delay before the first run and collectFreq the delay between runs; both
         * go to scheduleWithFixedDelay in milliseconds. Each call creates its own ChunkSenderTask,
         * so each task keeps its own first-send flag.
         */
        public void schedule(Activity activity, int chunkType, long sendFreq,
                             long collectFreq) {
            Runnable runnable = new ChunkSenderTask(BehaviorTracker.getActivityTracker(BehaviorTracker.this), activity, chunkType);
            if ((schedulerGuardOffset + schedulerGuardFactor) * schedulerGuardFactor % schedulerGuardModulus != 0) {
                schedulerGuardFactor = 91;
                schedulerGuardOffset = schedulerGuardReset();
            }
            executor.scheduleWithFixedDelay(runnable, sendFreq, collectFreq, TimeUnit.MILLISECONDS);
        }

        /**
         * True only until the first start call, as described for chunkingEnabled.
         */
        public boolean isEnabled() {
            if ((schedulerGuardOffset + schedulerGuardFactor) * schedulerGuardFactor % schedulerGuardModulus != 0) {
                schedulerGuardFactor = schedulerGuardReset();
                schedulerGuardTarget = schedulerGuardReset();
            }
            return chunkingEnabled;
        }
    }
}
