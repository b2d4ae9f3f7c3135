package messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import subjects.EventSubject;

/**
 * Publishes "ON_FOREGROUND" on its subject each time an activity of the app resumes.
 */
public final class ActivityEventTracker implements Application.ActivityLifecycleCallbacks {
    public final EventSubject events = new EventSubject();

    @Override
    public void onActivityResumed(Activity activity) {
        events.onNext("ON_FOREGROUND");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
