/*
 * Stand-in for com.google.android.gms.location.ActivityTransitionRequest (play-services-location):
 * the transitions asked for, with the optional tag, client identities and attribution tag.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTransitionRequest {

    public final List<ActivityTransition> transitions;
    public final String tag;
    public final List<?> clients;
    public final String attributionTag;

    public ActivityTransitionRequest(List<ActivityTransition> transitions, String tag, List<?> clients, String attributionTag) {
        this.transitions = Collections.unmodifiableList(new ArrayList<>(transitions));
        this.tag = tag;
        this.clients = clients;
        this.attributionTag = attributionTag;
    }
}
