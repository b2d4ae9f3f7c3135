/*
 * Stand-in for com.google.android.gms.location.ActivityTransitionEvent (play-services-location) as
 * the app's renamed build of it has it: a is the activity type.
 */
package com.google.android.gms.location;

public class ActivityTransitionEvent {

    public final int a;
    public final int transitionType;
    public final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.a = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }
}
