package com.landalio.runtime;

/**
 * Callback interface for activity lifecycle events.
 */
public interface LifecycleListener {
    /** Called on activity create */
    void onCreate(ActivityHost host);

    /** Called on activity restart */
    void onRestart();

    /** Called on activity resume */
    void onResume();

    /** Called on activity pause */
    void onPause();

    /** Called on activity stop */
    void onStop();

    /** Called on activity destroy */
    void onDestroy();
}
