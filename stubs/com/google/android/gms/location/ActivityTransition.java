/*
 * Stand-in for com.google.android.gms.location.ActivityTransition (play-services-location) as the
 * app's renamed build of it has it: the public constructor and the transition type check m.
 */
package com.google.android.gms.location;

public class ActivityTransition {

    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    public final int activityType;
    public final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    /** Fails for a transition type that is neither enter nor exit. */
    public static void m(int transitionType) {
        if (transitionType != ACTIVITY_TRANSITION_ENTER && transitionType != ACTIVITY_TRANSITION_EXIT) {
            throw new IllegalArgumentException("Transition type " + transitionType + " is not valid.");
        }
    }
}
