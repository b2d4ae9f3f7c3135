package base;

import com.google.android.gms.common.Feature;

/**
 * Features the telemetry service offers.
 */
public final class Features {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] ALL_FEATURES = {CLIENT_TELEMETRY};

    private Features() {
    }
}
