// Stand-in for the PayPal auth SDK's TrackingEvent (com.paypal.android.platform.authsdk.authcommon
// .analytics), and for where the SDK sends it (PayPal's analytics service): tracked events are kept
// in memory and logged. The SDK is not served by any registry.
package com.paypal.android.platform.authsdk.authcommon.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TrackingEvent {
    /** Every event tracked so far, oldest first. */
    public static final List<TrackingEvent> tracked = new ArrayList<>();

    public final String eventName;

    /** The auth SDK's version, stamped on the event before it is sent. */
    public String authSdkVersion;

    protected TrackingEvent(String eventName) {
        this.eventName = eventName;
    }

    /** Sends the event to PayPal's analytics. */
    public static void track(TrackingEvent event) {
        synchronized (tracked) {
            tracked.add(event);
        }
        Log.d("AuthTracking", event.toString());
    }

    /** A screen or call that the buyer saw. */
    public static final class Impression extends TrackingEvent {
        public final String impressionType;
        public final String visibilityPercent;
        public final String screenName;
        public final String flowName;
        public final String errorCode;
        public final String errorDescription;
        public final String correlationId;
        public final String nttAttempt;

        public Impression(String eventName, String impressionType, String visibilityPercent, String screenName,
                String flowName, String errorCode, String errorDescription, String correlationId, String nttAttempt) {
            super(eventName);
            this.impressionType = impressionType;
            this.visibilityPercent = visibilityPercent;
            this.screenName = screenName;
            this.flowName = flowName;
            this.errorCode = errorCode;
            this.errorDescription = errorDescription;
            this.correlationId = correlationId;
            this.nttAttempt = nttAttempt;
        }

        /** As Kotlin's default-arguments constructor: each bit of defaults set gives that argument "". */
        public Impression(String eventName, String impressionType, String visibilityPercent, String screenName,
                String flowName, String errorCode, String errorDescription, String correlationId, String nttAttempt,
                int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? "" : eventName, (defaults & 2) != 0 ? "" : impressionType,
                    (defaults & 4) != 0 ? "" : visibilityPercent, (defaults & 8) != 0 ? "" : screenName,
                    (defaults & 16) != 0 ? "" : flowName, (defaults & 32) != 0 ? "" : errorCode,
                    (defaults & 64) != 0 ? "" : errorDescription, (defaults & 128) != 0 ? "" : correlationId,
                    (defaults & 256) != 0 ? "" : nttAttempt);
        }

        public void setAuthSdkVersion(String version) {
            authSdkVersion = version;
        }

        @Override
        public String toString() {
            return "Impression " + eventName + " type=" + impressionType + " visibility=" + visibilityPercent
                    + " attempt=" + nttAttempt;
        }
    }

    /** A tap on a control. */
    public static final class Click extends TrackingEvent {
        public Click(String eventName) {
            super(eventName);
        }

        public void setAuthSdkVersion(String version) {
            authSdkVersion = version;
        }
    }

    /** An error shown or met. */
    public static final class Error extends TrackingEvent {
        public Error(String eventName) {
            super(eventName);
        }

        public void setAuthSdkVersion(String version) {
            authSdkVersion = version;
        }
    }
}
