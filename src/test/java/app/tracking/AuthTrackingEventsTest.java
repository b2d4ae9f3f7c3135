package app.tracking;

import static org.junit.Assert.assertEquals;

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent;

import org.junit.Test;

public class AuthTrackingEventsTest {
    @Test
    public void maskBitsFourAndEightBlankTheirValuesAndOthersAreIgnored() {
        TrackingEvent.Impression kept = AuthTrackingEvents.norvaRioImpression("shown", 1 | 2 | 16, "100", "2");
        assertEquals("native_auth_token_to_code_call", kept.eventName);
        assertEquals("shown", kept.impressionType);
        assertEquals("100", kept.visibilityPercent);
        assertEquals("2", kept.nttAttempt);

        TrackingEvent.Impression visibility = AuthTrackingEvents.norvaRioImpression("shown", 4, "100", "2");
        assertEquals("", visibility.visibilityPercent);
        assertEquals("2", visibility.nttAttempt);

        TrackingEvent.Impression both = AuthTrackingEvents.norvaRioImpression("shown", 12, "100", "2");
        assertEquals("", both.visibilityPercent);
        assertEquals("", both.nttAttempt);
    }
}
