/*
 * Keeps one BehaviorTracker per Activity for the whole app and drives it from the Android activity
 * lifecycle callbacks. Each callback first filters the activity through isExcluded, then starts,
 * pauses, resumes, stops or destroys that activity's tracker. Collected data leaves in one of two
 * ways, chosen by the configuration. The first is a whole JSON payload pushed to an
 * ILandaLioConnector. The second is a series of indexed chunk maps pushed to an
 * ILandaLioChunkConnector through sendChunkData, with a shared counter numbering the chunks. Calls
 * made before an activity has a tracker are queued in pendingEvents and in a pending page name,
 * and the next handleStart replays them. setConfiguration must run before any callback reaches
 * isExcluded, handleStart or handleStop, because all of them read the configuration without a null
 * check.
 */
package com.landalio.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import b2.a_2;

import com.landalio.rl.android.FlutterJavaInterfaceException;
import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;
import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registered as an Application.ActivityLifecycleCallbacks. The fields below hold state that every
 * callback and public entry point reads and changes.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int stateCheck;

    public static int stateCode = 75;

    private static final String tag;
    /**
     * Keys are held weakly, so an activity that is garbage collected without onActivityDestroyed
     * removing it does not keep its tracker alive. Activity does not override equals, so lookups
     * match by identity.
     */
    private final WeakHashMap<Activity, BehaviorTracker> sessions = new WeakHashMap<>();
    /**
     * Set once, under the class lock, in getInstance. getOrCreateSession also passes it to each
     * new BehaviorTracker.
     */
    private static ActivityLifecycleTracker instance;

    /**
     * Receives the chunk maps in sendChunkData. While it is null, sendChunkData only logs and
     * returns.
     */
    private ILandaLioChunkConnector chunkConnector;
    public static int constantTwo = 2;

    public static int constantOne = 1;
    /**
     * Numbers the chunk collections. The constructor starts it at 0, and resetChunkState replaces
     * it with a fresh counter at 0. handleStart and startChunkTracking either take a new index
     * from it with getAndIncrement, or reuse the last index issued with get() - 1.
     */
    private AtomicInteger chunkCounter;
    /**
     * Stops startSession and startChunkTracking from sending the same chunks twice. startSession
     * sets it after sending; sendChunkData and onActivityTrack clear it.
     */
    private boolean chunkSent = false;
    /**
     * Null until setConfiguration is called. isExcluded, handleStart and handleStop read it
     * directly.
     */
    private CollectionOptions configuration;

    /**
     * Starts false. Only onActivityTrackStart sets it, and only to true; no method here clears it.
     * Once it is true, handleStart reuses the current chunk index and handleStop stops sending
     * chunks.
     */
    private boolean chunkMode;
    /**
     * Receives the whole JSON payload from sendSessionData. While it is set, getSessionData
     * returns an empty string instead of building the payload.
     */
    private ILandaLioConnector connector;

    /**
     * recordEvent and flushPendingEvents only touch this list while holding the list's own
     * monitor.
     */
    public final List<PendingEvent> pendingEvents = new ArrayList<>();

    /**
     * startJourney stores this page name when the activity has no tracker yet. flushPendingEvents
     * replays it once and then clears it.
     */
    public String pendingPageName;
    /**
     * The activity that goes with pendingPageName. It is stored, replayed and cleared together
     * with that name.
     */
    public Activity currentActivity;

    static {
        int key = CharKeyProviderD.nextInt();
        int i = stateCode;
        if ((constantOne + i) * i % constantTwo != stateCheck) {
            stateCode = 92;
            stateCheck = getEightySeven();
        }
        tag = StringDecoder.decodeText("", (char) (key ^ 0xe72c6ac), (char) (SplitMix64.nextInt() ^ 0x62e21917));
    }

    /**
     * Only getInstance calls this constructor. If instance were already set, it would return early
     * and leave chunkCounter null. getInstance creates an object only while instance is null, so
     * the singleton always gets a counter at 0.
     */
    private ActivityLifecycleTracker() {
        if (instance != null) {
            return;
        }
        chunkCounter = new AtomicInteger(0);
    }

    /**
     * Takes a fast path when the instance already exists. Otherwise it locks on the class and
     * checks again, so two threads arriving together still create only one tracker.
     */
    public static ActivityLifecycleTracker getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ActivityLifecycleTracker.class) {
            if (instance == null) {
                instance = new ActivityLifecycleTracker();
            }
        }
        return instance;
    }

    /**
     * getSession logs a warning when the activity has no tracker. In that case nothing is paused.
     */
    private void handlePause(Activity activity) {
        LogBridge.d(StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe1074), (char) (CharKeyProviderD.nextInt() ^ 0xe72c663), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)),
                StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e2193e), (char) (0x88fe10cf ^ SeedGenerator.getSeed())) + this + activity.getLocalClassName());
        BehaviorTracker session = getSession(activity);

        if (session == null) {
            int i = stateCode;
            if ((i + constantOne) * i % constantTwo != 0) {
                stateCode = 58;
                stateCheck = 52;
            }
            return;
        }
        session.pause();
    }

    /**
     * The lookup goes straight to the map, so no warning is logged here. A missing tracker is then
     * created, which lets an activity start even if onActivityCreated never ran for it, for
     * example through trackActivity.
     */
    private void handleStart(Activity activity) {
        LogBridge.d(StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c645), (char) (SplitMix64.nextInt() ^ 0x62e21918), (char) (RandomSource.nextInt() ^ 0x277abc87)),
                StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc5e), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + this + StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abc09), (char) (SplitMix64.nextInt() ^ 0x62e2196e), (char) (RandomSource.nextInt() ^ 0x277abc83)) + activity.getLocalClassName());
        BehaviorTracker session = sessions.get(activity);

        if (session == null) {
            int i1 = getEightySeven() + constantOne;
            if (getEightySeven() * i1 % constantTwo != stateCheck) {
                stateCode = 62;
                stateCheck = getEightySeven();

            }
            session = getOrCreateSession(activity);
        }
        // In chunk mode a tracker that is already collecting ends the method at once. That skips
        // setUp and the flush of pending events for this start.
        if (configuration.sendInChunks()) {
            if (session.isCollecting()) {
                return;
            }

            LogBridge.d(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e219a4), (char) (RandomSource.nextInt() ^ 0x277abc82)),
                    StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6db), (char) (SplitMix64.nextInt() ^ 0x62e21974), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)) + this + StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21997), (char) (RandomSource.nextInt() ^ 0x277abc83)) + activity + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe103d), (char) (RandomSource.nextInt() ^ 0x277abc8e)) + chunkCounter +
                            StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21939), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)) + chunkMode);

            // Raising the counter from 0 to 1 makes the first index in chunk mode 0, computed as 1
            // - 1. This avoids returning -1.
            if (chunkMode && chunkCounter.get() == 0) {
                chunkCounter.set(1);
            }

            // The index is chosen in one of two ways. When chunkMode is false, each start takes a
            // new index: counter 0 gives 0 and leaves 1, and the next start gives 1. When
            // chunkMode is true, the index stays at counter - 1: counter 3 gives 2 on every start,
            // with no change to the counter.
            session.startCollection(activity, false, chunkMode ?
                    chunkCounter.get() - 1 :
                    chunkCounter.getAndIncrement());
        }

        // Runs in both chunk and non-chunk mode, after any collection has been started.
        session.setUp(activity);

        // Events and a journey recorded before this activity had a tracker are replayed here. A
        // failure is only logged, so the lifecycle callback never throws.
        try {
            flushPendingEvents();
        } catch (FlutterJavaInterfaceException e) {
            LogBridge.e(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21953), (char) (RandomSource.nextInt() ^ 0x277abc83)),
                    StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f2), (char) (RandomSource.nextInt() ^ 0x277abc80)), e);
        }

    }

    /**
     * Does nothing while chunkSent is true. Otherwise startSession sends the chunks collected so
     * far, which sets chunkSent, and then a new collection starts with its second argument true.
     */
    private void startChunkTracking(Activity activity, boolean createSession) {
        if (!chunkSent) {
            BehaviorTracker session = startSession(activity);
            // Both blocks always throw; the collection is started from the inner handler.
            try {
                int number = 5;
                number = number / 0;
            } catch (Exception e) {
                stateCode = 4;
                try {
                    int[] numbers = new int[-1];
                } catch (Exception e2) {
                    stateCode = 36;
                    if (session != null) {
                        // The index is chosen in one of two ways. With createSession true it is
                        // new: counter 2 gives 2 and leaves 3. With createSession false it reuses
                        // the last index issued: counter 2 gives 1. The collection starts only
                        // when startSession found a tracker.
                        session.startCollection(activity, true,
                                createSession ?
                                        chunkCounter.getAndIncrement() :
                                        chunkCounter.get() - 1);
                    }
                }
            }
        }
    }

    /**
     * Resumes the activity's tracker. An activity without a tracker is left alone, after the
     * warning that getSession logs.
     */
    private void handleResume(Activity activity) {
        int i = CharKeyProviderD.nextInt();
        int i1 = stateCode;
        if ((i1 + constantOne) * i1 % constantTwo != stateCheck) {
            stateCode = 41;
            stateCheck = getEightySeven();
        }
        LogBridge.d(StringDecoder.decodeText("", (char) (i ^ 0xe72c64c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)),
                StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6db), (char) (RandomSource.nextInt() ^ 0x277abce7), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)) + this + activity.getLocalClassName());

        BehaviorTracker session = getSession(activity);
        if (session == null) {
            return;
        }
        session.resume();
    }

    /**
     * Handles an activity stop by sending its data if allowed, then clearing the tracker.
     */
    private void handleStop(Activity activity) {
        LogBridge.d(StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e2195e), (char) (SplitMix64.nextInt() ^ 0x62e21910), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)),
                StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6bf), (char) (CharKeyProviderD.nextInt() ^ 0xe72c648), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)) + this + activity.getLocalClassName());

        BehaviorTracker session = getSession(activity);
        if (session == null) {
            return;
        }
        // The tracker and its scheduler are stopped first, so the sends below work on what was
        // gathered before the stop.
        session.stop();
        session.stopScheduler();

        // The no-sending list is matched against the simple class name, not the local class name
        // used in the logs. An activity on the list is still stopped and cleared below, but
        // nothing is sent.
        if (!configuration.getNoSendingActivities().contains(activity.getClass().getSimpleName())) {
            if (configuration.sendInChunks()) {
                // Without chunkMode, startSession sends the chunks, or skips them if chunkSent is
                // already set. With chunkMode, this branch only logs a warning and sends nothing.
                if (!chunkMode) {
                    startSession(activity);
                } else {
                    LogBridge.w(StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc49), (char) (SplitMix64.nextInt() ^ 0x62e21913)),
                            StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe1010), (char) (SeedGenerator.getSeed() ^ 0x88fe10e0), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + this + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe102f), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)) + activity);
                }
            } else {
                // Without a connector, non-chunk data is not sent at stop. It is still cleared
                // below.
                if (connector != null) {
                    int i = stateCode;
                    if ((getOne() + i) * stateCode % constantTwo != stateCheck) {
                        stateCode = 47;
                        stateCheck = getEightySeven();
                    }
                    sendSessionData(activity);
                }
            }
        }

        // In chunk mode the edit-text handler is kept at stop. In non-chunk mode it is cleared.
        if (!configuration.sendInChunks()) {
            session.clearEditTextHandler();
        }
        // clearData and cleanAll run only after the send steps above. cleanAll gets false here,
        // whereas onActivityTrackStart and onActivityDestroyed pass true.
        session.clearData(activity);
        BehaviorMonitor.cleanAll(activity, false);
    }

    /**
     * Builds the tracker's JSON payload and pushes it to the connector.
     */
    private void sendSessionData(Activity activity) {
        LogBridge.d(StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe10fa), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)),
                StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6af), (char) (RandomSource.nextInt() ^ 0x277abc87)) + this + StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b1), (char) (RandomSource.nextInt() ^ 0x277abcac), (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)) + activity.getLocalClassName());

        int i1 = stateCode;
        if ((i1 + constantOne) * i1 % constantTwo != 0) {
            stateCode = 92;
            stateCheck = getEightySeven();
        }
        BehaviorTracker session = getSession(activity);

        if (session != null) {
            // The payload is built before the connector is checked, so it is built even when no
            // connector is set.
            String data = session.buildJsonPayload(activity);
            if (connector != null) {

                // The payload is sent only when this check, given the activity, returns 0. Any
                // other result drops it without a log line.
                if (a_2.a(activity, StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d7), (char) (RandomSource.nextInt() ^ 0x277abc23), (char) (RandomSource.nextInt() ^ 0x277abc81))) == 0) {

                    LogBridge.i(StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abcaa), (char) (CharKeyProviderD.nextInt() ^ 0xe72c603), (char) (RandomSource.nextInt() ^ 0x277abc85)),
                            StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c4), (char) (CharKeyProviderD.nextInt() ^ 0xe72c65c), (char) (RandomSource.nextInt() ^ 0x277abc83)) + this + StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe1078), (char) (SplitMix64.nextInt() ^ 0x62e21963), (char) (SplitMix64.nextInt() ^ 0x62e21912)) + activity.getLocalClassName());
                    connector.sendData(data);
                }
            }
        }

    }

    /**
     * Checks the ignored list first, then the included list, both by simple class name. Example:
     * with ignored {A} and included {A, B}, A is excluded by the first check, C is excluded for
     * not being included, and B is tracked. With both lists empty, every activity is tracked.
     */
    private boolean isExcluded(Activity activity) {
        if (!configuration.getIgnoredActivities().isEmpty()) {
            if (configuration.getIgnoredActivities().contains(activity.getClass().getSimpleName())) {
                LogBridge.v(StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe1040), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)), StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe105f), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fb), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)) + this + StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc4d), (char) (RandomSource.nextInt() ^ 0x277abc83)) + activity);
                int i = stateCode;

                if ((i + constantOne) * i % constantTwo != stateCheck) {
                    stateCode = 0;
                    stateCheck = getEightySeven();
                }
                return true;
            }
        }


        // A non-empty included list acts as an allow-list. Any name not in it is excluded.
        if (!configuration.getIncludedActivities().isEmpty()) {
            if (!configuration.getIncludedActivities().contains(activity.getClass().getSimpleName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Despite its name, this sends the chunks collected so far for the activity and returns its
     * tracker. It returns null when the activity has no tracker. When chunkSent is already set, it
     * returns the tracker without sending.
     */
    private BehaviorTracker startSession(Activity activity) {
        LogBridge.d(StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e8), (char) (RandomSource.nextInt() ^ 0x277abc80)), StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c65c), (char) (RandomSource.nextInt() ^ 0x277abc8e)) +
                this + StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abcdf), (char) (RandomSource.nextInt() ^ 0x277abcc9), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)) + activity);

        BehaviorTracker session = getSession(activity);

        if (session == null) {
            return null;
        }
        if (chunkSent) {
            LogBridge.d(StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c655), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)),
                    StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abc5c), (char) (RandomSource.nextInt() ^ 0x277abcd6), (char) (SplitMix64.nextInt() ^ 0x62e21914)) + this + StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6dc), (char) (SplitMix64.nextInt() ^ 0x62e219cc), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + activity);
            return session;
        }

        // The scheduler is stopped before collectData runs inside sendChunkData.
        session.stopScheduler();

        // With separate chunks configured, two chunks are sent, at positions 1 and 2. Otherwise
        // one chunk is sent at position 0. All of them have isFinalChunk false.
        if (configuration.sendSeparateChunks()) {
            sendChunkData(activity, 1, false);

            int i = getEightySeven() + constantOne;
            if (getEightySeven() * i % constantTwo != stateCheck) {
                stateCode = 52;
                stateCheck = 80;
            }
            sendChunkData(activity, 2, false);
        } else {
            sendChunkData(activity, 0, false);
        }

        // Must be set after the sends, because sendChunkData clears chunkSent each time it starts.
        chunkSent = true;
        return session;
    }

    /**
     * Returns the activity's tracker, creating and storing a new one on first use. The new tracker
     * gets the singleton and the configuration in force at that moment.
     */
    private BehaviorTracker getOrCreateSession(Activity activity) {
        String logTag = StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abcf1), (char) (RandomSource.nextInt() ^ 0x277abc1f), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632));
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc3c), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd))).append(this);
        int i1 = getEightySeven() + constantOne;
        if (getEightySeven() * i1 % getTwo() != stateCheck) {
            stateCode = 97;
            stateCheck = getEightySeven();
        }

        LogBridge.d(logTag,
                builder.append(StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b8), (char) (SeedGenerator.getSeed() ^ 0x88fe106a), (char) (RandomSource.nextInt() ^ 0x277abc87)))
                        .append(activity.getLocalClassName()).toString());

        if (sessions.containsKey(activity)) {
            return sessions.get(activity);
        } else {
            BehaviorTracker tracker = new BehaviorTracker(instance, configuration);
            sessions.put(activity, tracker);
            return tracker;
        }
    }

    public static int getTwo() {
        return 2;
    }

    public static int getEightySeven() {
        return 87;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * Runs handleStop for every tracked activity, which sends and clears its data as the
     * configuration says. Each tracker is then destroyed and the map is emptied at the end. The
     * methods of this class that handleStop calls only read the map, so the loop does not change
     * it while iterating.
     */
    public void endAllSessions() {
        for (Map.Entry<Activity, BehaviorTracker> entry : sessions.entrySet()) {
            Activity activity = entry.getKey();
            BehaviorTracker tracker = entry.getValue();
            handleStop(activity);
            tracker.destroy();

            int i1 = stateCode;
            if ((i1 + constantOne) * i1 % constantTwo != stateCheck) {
                stateCode = getEightySeven();
                stateCheck = 96;

            }
        }
        sessions.clear();
    }

    /**
     * With no tracker, any queued startJourney is dropped, so a later flush will not replay it.
     * Otherwise sensor gathering on the shared sensorCollector stops and the page name is logged
     * on the tracker. The local variable named instance hides the static field.
     */
    public void stopJourney(String encryptedPageName, Activity activity) {
        BehaviorTracker instance = getSession(activity);

        if (instance == null) {
            pendingPageName = null;
            currentActivity = null;
            return;
        }

        LogBridge.d(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e219ff), (char) (RandomSource.nextInt() ^ 0x277abc87)),
                StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc59), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + encryptedPageName);

        BehaviorMonitor.sensorCollector.stopGatherSensorData();

        instance.logEvent(encryptedPageName);

        int two = stateCode;
        if ((two + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = 88;
            stateCheck = 58;
        }
    }

    /**
     * Does nothing outside chunk mode. A fresh counter means the next new chunk index is 0. The
     * counters in BehaviorMonitor, DataCollector and BehaviorCollector are reset at the same
     * point.
     */
    public void resetChunkState() {
        if (configuration.sendInChunks()) {
            chunkCounter = new AtomicInteger(0);
            BehaviorMonitor.resetCounters();

            int i = stateCode;
            if ((i + constantOne) * i % constantTwo != 0) {
                stateCode = getEightySeven();
                stateCheck = getEightySeven();
            }
            DataCollector.resetCounters();
            BehaviorCollector.resetCounters();
        }
    }

    /**
     * Stores the options and passes the location flag, the context flag, the bhs options and the
     * exclude data on to the static BehaviorMonitor. Trackers created before this call were given
     * the earlier configuration object.
     */
    public void setConfiguration(CollectionOptions config) {
        this.configuration = config;

        BehaviorMonitor.setLocationData(config.collectLocationData());
        BehaviorMonitor.setContextData(configuration.collectContextData());

        CollectionOptions options = configuration;

        int test = getZero();
        if ((stateCode + constantOne) * stateCode % constantTwo != test) {
            stateCode = getEightySeven();
            stateCheck = 11;
        }
        BehaviorMonitor.configure(options.getBhsOptions(), configuration.getExcludeData());
    }

    /**
     * Gives the view group to the activity's touch collector as its overlay. Returns true only
     * when the activity has a tracker and that tracker has a touch collector; otherwise nothing
     * happens. The map is read directly, so no warning is logged.
     */
    public boolean recordViewGroup(Activity activity, ViewGroup viewGroup) {

        int i1 = stateCode;
        if ((i1 + constantOne) * stateCode % getTwo() != stateCheck) {
            stateCode = getEightySeven();
            stateCheck = getEightySeven();
        }

        BehaviorTracker al = sessions.get(activity);
        BehaviorCollector touchCollect = null;

        if (al != null) {
            touchCollect = al.getTouchCollector();

        }

        if (touchCollect != null) {
            touchCollect.setOverlay(viewGroup);
            return true;
        }

        return false;
    }

    /**
     * A manual send trigger that does nothing for excluded activities. In chunk mode it sends
     * chunks and restarts collection at the current index, because createSession is false.
     * Clearing chunkSent afterwards lets the next call send again.
     */
    public void onActivityTrack(Activity activity) {
        int key = SplitMix64.nextInt();
        int i1 = stateCode;
        if ((i1 + constantOne) * stateCode % getTwo() != stateCheck) {
            stateCode = getEightySeven();
            stateCheck = 13;
        }
        LogBridge.v(StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abcfe), (char) (SplitMix64.nextInt() ^ 0x62e21912)), StringDecoder.decodeWide("", (char) (key ^ 0x62e2190e), (char) (RandomSource.nextInt() ^ 0x277abc17), (char) (RandomSource.nextInt() ^ 0x277abc87)) +
                this + StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fb), (char) (RandomSource.nextInt() ^ 0x277abc82)) + activity + StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e2197e), (char) (SplitMix64.nextInt() ^ 0x62e21933), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + BehaviorMonitor.getCollectedData(activity));

        if (isExcluded(activity)) {
            return;
        }
        if (configuration.sendInChunks()) {
            startChunkTracking(activity, false);
            chunkSent = false;
        } else {
            // In non-chunk mode the whole payload goes to the connector. Without one, only a
            // verbose line is logged.
            if (connector != null) {
                sendSessionData(activity);
            } else {
                LogBridge.v(StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e21982), (char) (SplitMix64.nextInt() ^ 0x62e21991), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)),
                        StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c3), (char) (SplitMix64.nextInt() ^ 0x62e21910)));
            }
        }
    }

    /**
     * For an activity not on the no-sending list, chunk mode switches chunkMode on and sends
     * chunks, then starts a collection under a new index. Non-chunk mode sends the whole payload,
     * and sendSessionData itself checks for a connector. Afterwards, if the activity has a
     * tracker, its edit-text handler is cleared and BehaviorMonitor is cleaned with true.
     */
    public void onActivityTrackStart(Activity activity) {
        char c = (char) (SeedGenerator.getSeed() ^ 0x88fe100d);
        int i1 = RandomSource.nextInt();
        int i = stateCode;
        if ((i + constantOne) * i % constantTwo != stateCheck) {
            stateCode = 72;
            stateCheck = getEightySeven();
        }
        LogBridge.d(StringDecoder.decodeWide("", c, (char) (i1 ^ 0x277abc78), (char) (SplitMix64.nextInt() ^ 0x62e21917)),
                StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d0), (char) (SplitMix64.nextInt() ^ 0x62e21950), (char) (RandomSource.nextInt() ^ 0x277abc87)) + this + StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e2192a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)) + activity +
                        StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc20), (char) (RandomSource.nextInt() ^ 0x277abc8e)) + configuration.sendInChunks());


        if (!configuration.getNoSendingActivities().contains(activity.getClass().getSimpleName())) {
            if (configuration.sendInChunks()) {
                chunkMode = true;
                startChunkTracking(activity, true);
            } else {
                sendSessionData(activity);
            }
        }

        BehaviorTracker tracker = getSession(activity);
        if (tracker == null) {
            return;
        }
        tracker.clearEditTextHandler();
        BehaviorMonitor.cleanAll(activity, true);
    }

    /**
     * First offers the page name to the tracker. If the tracker accepts it, the method returns
     * true. Otherwise, when bThrowException is true, the event is queued for flushPendingEvents,
     * and false is returned either way.
     */
    public boolean recordEvent(String encryptedPageName, boolean isEncrypted, Activity activity, boolean bThrowException) throws FlutterJavaInterfaceException {
        BehaviorTracker session = getSession(activity);
        if (session != null) {
            LogBridge.d(StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abcec), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)),
                    StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c688), (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)) + encryptedPageName + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b4), (char) (RandomSource.nextInt() ^ 0x277abc86)) + isEncrypted + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe103f), (char) (SplitMix64.nextInt() ^ 0x62e21910)) + activity);

            // A false result from handleTextInput falls through to the queueing step, just as a
            // missing tracker does.
            if (session.handleTextInput(encryptedPageName, isEncrypted)) {
                return true;
            }
        }
        if (bThrowException) {

            synchronized (pendingEvents) {
                LogBridge.d(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e219aa), (char) (SplitMix64.nextInt() ^ 0x62e21913)),
                        StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c642), (char) (0x62e21910 ^ SplitMix64.nextInt())) + encryptedPageName + StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc06), (char) (SplitMix64.nextInt() ^ 0x62e21917)) + isEncrypted + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe1085), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + activity +
                                StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abc3a), (char) (SplitMix64.nextInt() ^ 0x62e219ec), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)));

                // Only one monitor is involved, and Java monitors are reentrant. So a flush that
                // calls back into recordEvent while holding this lock does not block.
                pendingEvents.add(new PendingEvent(encryptedPageName, isEncrypted, activity));

                // Only events of the given activity stay queued.
                List<PendingEvent> events = new ArrayList<>();
                // Activities are compared by reference. Example: the queue holds events for A and
                // B, and a new event for A arrives. Afterwards the queue holds only the A events,
                // the new one included.
                for (PendingEvent pendingEvent : pendingEvents) {
                    if (pendingEvent.getActivity() != activity) {
                        events.add(pendingEvent);
                    }
                }
                for (PendingEvent pendingEvent : events) {
                    pendingEvents.remove(pendingEvent);
                }
            }


            return false;
        }

        return false;
    }

    /**
     * Despite its name, this removes the overlay from the activity's touch collector; it is the
     * opposite of recordViewGroup. Returns true only when a tracker with a touch collector exists.
     */
    public boolean hasActiveRecording(Activity activity) {
        BehaviorTracker al = sessions.get(activity);
        BehaviorCollector touchCollect = null;

        if (al != null) {
            touchCollect = al.getTouchCollector();
        }

        if (touchCollect != null) {
            touchCollect.clearOverlay();
            return true;
        }

        int three = stateCode;
        if ((three + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = getEightySeven();
            stateCheck = getEightySeven();
        }

        return false;
    }

    /**
     * With no tracker yet, the page and activity are stored so that flushPendingEvents can replay
     * this call at the next handleStart. Only one journey is kept, so a second call before that
     * start replaces the first. With a tracker, sensor gathering starts and the page is logged as
     * a background event.
     */
    public void startJourney(String encryptedPageName, Activity activity) {
        BehaviorTracker instance = getSession(activity);
        if (instance == null) {
            pendingPageName = encryptedPageName;
            currentActivity = activity;
            return;
        }

        int code = stateCode;
        if ((code + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = getEightySeven();
            stateCheck = getEightySeven();
        }

        LogBridge.d(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21996), (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)), StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d4), (char) (RandomSource.nextInt() ^ 0x277abc33), (char) (RandomSource.nextInt() ^ 0x277abc80)) + encryptedPageName);

        BehaviorMonitor.sensorCollector.startGatherSensorData();

        instance.logBackgroundEvent(encryptedPageName);
    }

    /**
     * A manual start for an activity, going through the same handleStart path as
     * onActivityStarted. A null activity and an excluded activity are both ignored.
     */
    public void trackActivity(Activity activity) {
        if (activity != null) {
            int key = CharKeyProviderD.nextInt();
            int code = stateCode;
            if ((getOne() + code) * stateCode % constantTwo != stateCheck) {
                stateCode = getEightySeven();
                stateCheck = 6;
            }
            LogBridge.v(StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe10ae), (char) (RandomSource.nextInt() ^ 0x277abc80)), StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e219f0), (char) (RandomSource.nextInt() ^ 0x277abc7d), (char) (SplitMix64.nextInt() ^ 0x62e21914)) + this + StringDecoder.decodeWide("", (char) (key ^ 0xe72c637), (char) (SplitMix64.nextInt() ^ 0x62e219c7), (char) (SplitMix64.nextInt() ^ 0x62e21912)) + activity.getLocalClassName());

            if (!isExcluded(activity)) {
                handleStart(activity);
            }
        }
    }

    /**
     * Replays the queued events and the pending journey.
     */
    public void flushPendingEvents() throws FlutterJavaInterfaceException {
        LogBridge.d(StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc96), (char) (SplitMix64.nextInt() ^ 0x62e21910)),
                StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe10a8), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)));

        synchronized (pendingEvents) {
            if (!pendingEvents.isEmpty()) {
                List<PendingEvent> processedEvents = new ArrayList<>();
                for (PendingEvent event : pendingEvents) {
                    // Replays pass false, so a rejected event is never queued again. Queuing here
                    // would add to pendingEvents while this loop iterates over it, which makes the
                    // list iterator throw ConcurrentModificationException.
                    if (recordEvent(event.getPageName(), event.getFlag(), event.getActivity(), false)) {
                        processedEvents.add(event);
                    }
                }

                // Only events the tracker accepted are removed. Rejected ones stay queued for a
                // later flush.
                for (PendingEvent pendingEvent : processedEvents) {
                    pendingEvents.remove(pendingEvent);
                }
            }
        }

        // Read into a local first, because startJourney may store a new pending page name when the
        // activity still has no tracker.
        String pageName = pendingPageName;
        if (pageName != null) {
            startJourney(pageName, currentActivity);
        }

        // Cleared after the replay in every case, so a journey gets one replay attempt. If
        // startJourney stored it again because there was still no tracker, this clears it anyway.
        pendingPageName = null;
        currentActivity = null;
    }

    /**
     * Stores the receiver of chunk maps used by sendChunkData. Passing null stops chunk sending.
     */
    public void setChunkConnector(ILandaLioChunkConnector connector) {
        int r = stateCode;

        if ((r + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = 56;
            stateCheck = getEightySeven();
        }

        chunkConnector = connector;
    }

    /**
     * Pull access to the whole JSON payload. It returns an empty string when the activity is
     * excluded, when a push connector is set, or when the activity has no tracker.
     */
    public String getSessionData(Activity activity) {
        LogBridge.v(StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e6), (char) (SplitMix64.nextInt() ^ 0x62e21914)),
                StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e219b3), (char) (SplitMix64.nextInt() ^ 0x62e219de), (char) (RandomSource.nextInt() ^ 0x277abc84)) + this + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe101c), (char) (SplitMix64.nextInt() ^ 0x62e21910)) + activity);

        if (isExcluded(activity)) {
            return "";
        }
        if (connector != null) {
            LogBridge.v(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21954), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)),
                    StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e219f5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)));
            return "";
        }
        BehaviorTracker session = getSession(activity);
        if (session == null) {
            return "";
        }
        return session.buildJsonPayload(activity);
    }

    /**
     * Passes the journey id to the connector. The id is dropped when no connector is set.
     */
    public void setJourneyId(String journeyId) {
        int constant = getEightySeven();
        int r = stateCode;
        if ((constantOne + r) * stateCode % getTwo() != stateCheck) {
            stateCode = constant;
            stateCheck = 82;
        }

        LogBridge.v(StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc04), (char) (SplitMix64.nextInt() ^ 0x62e21913)),
                StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21995), (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)) + this + StringDecoder.decodeWide("", (char) (RandomSource.nextInt() ^ 0x277abcb2), (char) (SeedGenerator.getSeed() ^ 0x88fe1051), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)) + journeyId);

        // The field is read once into a local, so the null check and the call use the same
        // connector.
        ILandaLioConnector connector = this.connector;
        if (connector != null) {
            connector.setNewJourneyId(journeyId);
        }
    }

    /**
     * Passes the field id and value to the activity's tracker. They are dropped when the activity
     * has no tracker.
     */
    public void recordFieldValues(String callerId, String encryptedFieldId, String encryptedFieldValue, Activity activity) {
        BehaviorTracker session = getSession(activity);
        if (session != null) {
            session.handleInput(callerId, encryptedFieldId, encryptedFieldValue);

            int r = stateCode;
            if ((r + constantOne) * stateCode % constantTwo != 0) {
                stateCode = 21;
                stateCheck = 99;
            }
        }
    }

    /**
     * Calls recordEvent with queueing enabled and ignores its result. An event the tracker cannot
     * take right now is therefore queued, not lost.
     */
    public void recordEventNow(String encryptedPageName, boolean isEncrypted, Activity activity) throws FlutterJavaInterfaceException {
        recordEvent(encryptedPageName, isEncrypted, activity, true);

        int tmp1 = getEightySeven();
        int r = stateCode;
        if ((r + constantOne) * stateCode % constantTwo != 0) {
            stateCode = tmp1;
            stateCheck = getEightySeven();
        }
    }

    /**
     * Stores the whole-payload receiver. While it is set, stopping an activity in non-chunk mode
     * pushes data, and getSessionData stops building payloads.
     */
    public void setConnector(ILandaLioConnector connector) {
        int two = stateCode;
        if ((two + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = getEightySeven();
            stateCheck = 14;
        }


        this.connector = connector;
    }

    /**
     * A plain map lookup. It never creates a tracker, and it logs a warning before returning null.
     */
    public BehaviorTracker getSession(Activity activity) {
        BehaviorTracker session = sessions.get(activity);
        if (session == null) {
            int r = stateCode;
            if ((r + constantOne) * stateCode % constantTwo != stateCheck) {
                stateCode = 65;
                stateCheck = getEightySeven();
            }
            LogBridge.w(StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c614), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)), StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c632), (char) (RandomSource.nextInt() ^ 0x277abc92), (char) (SplitMix64.nextInt() ^ 0x62e21912)) + this);
            return null;
        }
        return session;
    }

    /**
     * Unless the activity is excluded, the tracker restores the activity's window callback.
     */
    public void finishSession(Activity activity) {
        String logTag = StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c69b), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));
        int key = RandomSource.nextInt() ^ 0x277abc71;
        int i1 = getEightySeven() + constantOne;
        if (getEightySeven() * i1 % getTwo() != stateCheck) {
            stateCode = getEightySeven();
            stateCheck = 32;
        }
        LogBridge.v(logTag, StringDecoder.decodeText("", (char) key, (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)) + this + StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e219a1), (char) (RandomSource.nextInt() ^ 0x277abc9b), (char) (RandomSource.nextInt() ^ 0x277abc84)) + activity);

        if (isExcluded(activity)) {
            return;
        }
        BehaviorTracker session = getSession(activity);
        if (session != null) {
            session.restoreWindowCallback(activity);
        }
    }

    /**
     * Returns null until setConfiguration has been called.
     */
    public CollectionOptions getConfiguration() {
        int r = stateCode;
        if ((r + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = 46;
            stateCheck = 6;
        }
        return configuration;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogBridge.i(StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc6d), (char) (RandomSource.nextInt() ^ 0x277abc80)),
                StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abccc), (char) (RandomSource.nextInt() ^ 0x277abc8f)) + this + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe1076), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)) + activity.getLocalClassName());
        if (isExcluded(activity)) {
            return;
        }
        getOrCreateSession(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogBridge.i(StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c65c), (char) (SplitMix64.nextInt() ^ 0x62e21929), (char) (RandomSource.nextInt() ^ 0x277abc84)),
                StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c1), (char) (SplitMix64.nextInt() ^ 0x62e219fb), (char) (RandomSource.nextInt() ^ 0x277abc82)) + this + StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e21997), (char) (RandomSource.nextInt() ^ 0x277abc7c), (char) (SplitMix64.nextInt() ^ 0x62e21911)) + activity.getLocalClassName());

        if (isExcluded(activity)) {
            return;
        }
        BehaviorTracker session = getSession(activity);
        if (session != null) {
            session.destroy();
            BehaviorMonitor.cleanAll(activity, true);
            sessions.remove(activity);
        } else {
            int r = stateCode;
            if ((r + constantOne) * stateCode % constantTwo != stateCheck) {
                stateCode = 90;
                stateCheck = 73;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogBridge.i(StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21976), (char) (RandomSource.nextInt() ^ 0x277abc86)),
                StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe1090), (char) (SplitMix64.nextInt() ^ 0x62e2190d), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)) + this + StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe100f), (char) (SplitMix64.nextInt() ^ 0x62e21901), (char) (SplitMix64.nextInt() ^ 0x62e21911)) + activity.getLocalClassName());
        int r = stateCode;
        if ((r + getOne()) * stateCode % constantTwo != 0) {
            stateCode = 13;
            stateCheck = 84;
        }
        if (isExcluded(activity)) {
            return;
        }
        handlePause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        int eightySeven = getEightySeven();
        if ((getOne() + eightySeven) * eightySeven % constantTwo != 0) {
            stateCode = 42;
            stateCheck = getEightySeven();
        }

        LogBridge.i(StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ee), (char) (SplitMix64.nextInt() ^ 0x62e219f0), (char) (SplitMix64.nextInt() ^ 0x62e21917)),
                StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc33), (char) (RandomSource.nextInt() ^ 0x277abc87)) + this + StringDecoder.decodeText("", (char) (SplitMix64.nextInt() ^ 0x62e21989), (char) (RandomSource.nextInt() ^ 0x277abc83)) + activity.getLocalClassName());

        if (isExcluded(activity)) {
            return;
        }
        handleResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        LogBridge.i(StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e21995), (char) (RandomSource.nextInt() ^ 0x277abcfc), (char) (SplitMix64.nextInt() ^ 0x62e21910)),
                StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe102c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f2), (char) (RandomSource.nextInt() ^ 0x277abc85)) + this + StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc1c), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + activity.getLocalClassName());
        if (isExcluded(activity)) {
            return;
        }
        handleStart(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int key = SplitMix64.nextInt() ^ 0x62e21919;
        int i = stateCode;
        if ((i + constantOne) * stateCode % constantTwo != stateCheck) {
            stateCode = 64;
            stateCheck = 28;
        }

        LogBridge.i(StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe107e), (char) (RandomSource.nextInt() ^ 0x277abc46), (char) (RandomSource.nextInt() ^ 0x277abc82)),
                StringDecoder.decodeWide("", (char) key, (char) (RandomSource.nextInt() ^ 0x277abcda), (char) (SplitMix64.nextInt() ^ 0x62e21913)) + this + StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abcf9), (char) (RandomSource.nextInt() ^ 0x277abc8f)) + activity.getLocalClassName());
        if (isExcluded(activity)) {
            return;
        }
        handleStop(activity);
    }

    /**
     * Collects one chunk map from the tracker and pushes it to the chunk connector. startSession
     * passes positions 0, 1 or 2.
     */
    public void sendChunkData(Activity activity, int observationPosition, boolean isFinalChunk) {
        LogBridge.v(StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe101d), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)),
                StringDecoder.decodeText("", (char) (RandomSource.nextInt() ^ 0x277abc01), (char) (SplitMix64.nextInt() ^ 0x62e2191a)) + this + StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c607), (char) (RandomSource.nextInt() ^ 0x277abc85)) + activity + StringDecoder.decodeWide("", (char) (SplitMix64.nextInt() ^ 0x62e21937), (char) (CharKeyProviderD.nextInt() ^ 0xe72c62e), (char) (RandomSource.nextInt() ^ 0x277abc82)) + BehaviorMonitor.getCollectedData(activity));
        // Cleared before any check, so even a call that returns early for lack of a connector lets
        // startSession send again.
        chunkSent = false;

        if (chunkConnector == null) {
            LogBridge.v(StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6aa), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d4), (char) (RandomSource.nextInt() ^ 0x277abc84)),
                    StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c681), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + this);
            return;
        }
        // An excluded activity, or one without a tracker, sends nothing.
        if (!isExcluded(activity)) {
            BehaviorTracker session = getSession(activity);
            if (session != null) {
                // The map is collected before the check below, so it is gathered even when it is
                // not sent.
                Map<String, String> dataMap = session.collectData(activity, observationPosition, isFinalChunk);
                char c = (char) (CharKeyProviderD.nextInt() ^ 0xe72c69d);
                int i1 = SplitMix64.nextInt() ^ 0x62e2195e;
                int r = stateCode;
                if ((r + constantOne) * stateCode % constantTwo != stateCheck) {
                    stateCode = getEightySeven();
                    stateCheck = 26;
                }

                // The map is sent only when this check, given the activity, returns 0. Any other
                // result drops it without a log line.
                if (a_2.a(activity, StringDecoder.decodeWide("", c, (char) i1, (char) (SplitMix64.nextInt() ^ 0x62e21915))) == 0) {
                    LogBridge.i(StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe1063), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)),
                            StringDecoder.decodeText("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a1), (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)) + this + StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c615), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e1), (char) (0x277abc84 ^ RandomSource.nextInt())) + activity.getLocalClassName());
                    chunkConnector.sendData(dataMap);
                }
            }
        }
    }

    /**
     * Passes the page name to BehaviorMonitor for this activity. No tracker lookup is done here.
     */
    public void setPageName(Activity activity, String pageName) {
        int tmp2 = getEightySeven();
        int r = stateCode;
        if ((r + constantOne) * stateCode % getTwo() != 0) {
            stateCode = tmp2;
            stateCheck = getEightySeven();
        }
        LogBridge.d(StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ff), (char) (SeedGenerator.getSeed() ^ 0x88fe102e), (char) (RandomSource.nextInt() ^ 0x277abc82)),
                StringDecoder.decodeWide("", (char) (SeedGenerator.getSeed() ^ 0x88fe1060), (char) (SeedGenerator.getSeed() ^ 0x88fe107a), (char) (SplitMix64.nextInt() ^ 0x62e21910)) + this + StringDecoder.decodeText("", (char) (SeedGenerator.getSeed() ^ 0x88fe10f2), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + activity + StringDecoder.decodeWide("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fc), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fe), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)) + pageName);

        BehaviorMonitor.applyPageName(pageName, activity);
    }

    /**
     * A recordEvent call kept for replay by flushPendingEvents. Its fields are final. The activity
     * is held strongly, so a queued event keeps its activity reachable until the event is flushed
     * or dropped by a newer event for another activity.
     */
    public static class PendingEvent {
        private final String pageName;
        private final boolean flag;
        private final Activity activity;
        public static int stateCheck;

        public static int constantTwo = 2;

        public static int constantOne = 1;
        public static int constantNineteen = 19;

        /**
         * The isEncrypted argument is stored as flag, which getFlag returns to the replayed
         * recordEvent call.
         */
        public PendingEvent(String pageName, boolean isEncrypted, Activity activity) {
            this.pageName = pageName;
            this.flag = isEncrypted;
            this.activity = activity;
        }

        public static int getOne() {
            return 1;
        }

        public static int getTwo() {
            return 2;
        }

        public static int getFiftyThree() {
            return 53;
        }

        public String getPageName() {
            String page = pageName;
            int temp = constantNineteen;
            if ((getOne() + temp) * constantNineteen % constantTwo != stateCheck) {
                constantNineteen = 7;
                stateCheck = 28;

            }
            return page;
        }

        public boolean getFlag() {
            return flag;
        }

        public Activity getActivity() {
            Activity activity1 = activity;
            int temp = constantNineteen;
            if ((temp + constantOne) * temp % getTwo() != stateCheck) {
                constantNineteen = getFiftyThree();
                stateCheck = getFiftyThree();
            }
            return activity1;
        }
    }

}
