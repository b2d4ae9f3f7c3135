package com.landalio.rl.android;

import android.app.Activity;
import android.app.Application;

import com.landalio.runtime.ActivityLifecycleTracker;
import com.landalio.runtime.CollectionOptions;

/**
 * The collector's entry points for the host: start and stop the collection, name the page, report
 * the keyboard targets the host draws itself (their registration, focus and text) and send the
 * data.
 */
public final class LandaLioClient {

    private static Application application;

    private LandaLioClient() {
    }

    /** Starts collecting on the application's activities, beginning with the one already shown. */
    public static synchronized void startCollection(LandaLioCollector collector, Application app, Activity activity) {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        tracker.setConfiguration(collector.getOptions());
        tracker.setChunkConnector(collector.getChunkConnector());
        tracker.resetChunkState();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(tracker);
        }
        application = app;
        app.registerActivityLifecycleCallbacks(tracker);
        tracker.trackActivity(activity);
    }

    /** Ends every session (their last data goes out as on a stop) and stops following the activities. */
    public static synchronized void stopCollection() {
        if (application == null) {
            return;
        }
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        application.unregisterActivityLifecycleCallbacks(tracker);
        application = null;
        tracker.endAllSessions();
    }

    public static CollectionOptions getOptions() {
        return ActivityLifecycleTracker.getInstance().getConfiguration();
    }

    public static void sendData(Activity activity) {
        ActivityLifecycleTracker.getInstance().onActivityTrack(activity);
    }

    public static void setPageName(Activity activity, String pageName) {
        ActivityLifecycleTracker.getInstance().setPageName(activity, pageName);
    }

    public static void registerKeyboardTarget(String targetId, boolean masked, Activity activity)
            throws FlutterJavaInterfaceException {
        ActivityLifecycleTracker.getInstance().recordEventNow(targetId, masked, activity);
    }

    public static void setCurrentKeyboardTarget(String targetId, String targetName, Activity activity) {
        ActivityLifecycleTracker.getInstance().startJourney(targetId, activity);
    }

    public static void unsetCurrentKeyboardTarget(String targetId, String targetName, Activity activity) {
        ActivityLifecycleTracker.getInstance().stopJourney(targetId, activity);
    }

    public static void keyboardTargetTextChanged(String targetId, String targetName, String text, Activity activity) {
        ActivityLifecycleTracker.getInstance().recordFieldValues(targetId, targetName, text, activity);
    }

    /** Sends what was collected and forgets the registered fields and keyboard targets. */
    public static void clearRegistrations(Activity activity) {
        ActivityLifecycleTracker.getInstance().onActivityTrackStart(activity);
    }
}
