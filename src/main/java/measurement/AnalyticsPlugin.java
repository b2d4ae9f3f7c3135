package measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics plugin: the analytics instance that its calls from Dart go to, set when it attaches. */
public final class AnalyticsPlugin {

    public FirebaseAnalytics analytics;
}
