package tracking;

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent;

/** Where tracking events go, and the id they are tracked under. */
public interface TrackingProvider {
    String getTrackingId();

    void trackEvent(TrackingEvent trackingEvent);
}
