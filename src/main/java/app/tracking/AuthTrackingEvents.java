/*
 * Builds the tracking impression for the native auth token-to-code call, with a bit mask that can
 * blank two of its optional fields.
 */
package app.tracking;

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent;

public final class AuthTrackingEvents {

    // Bits 4 and 8 of the mask replace the matching value with an empty string.
    public static TrackingEvent.Impression norvaRioImpression(
            String impressionType,
            int defaultsMask,
            String visibilityPercentValue,
            String nttAttemptValue
    ) {
        // Each bit is tested on its own: a mask of 4 blanks only the visibility value, 8 blanks
        // only the attempt value, and 12 blanks both.
        String visibilityPercent = (defaultsMask & 4) != 0 ? "" : visibilityPercentValue;
        String nttAttempt = (defaultsMask & 8) != 0 ? "" : nttAttemptValue;
        return new TrackingEvent.Impression(
                "native_auth_token_to_code_call",
                impressionType,
                visibilityPercent,
                null,
                null,
                null,
                null,
                null,
                nttAttempt,
                248,
                null
        );
    }
}
