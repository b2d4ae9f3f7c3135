package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.provider.Settings;

/**
 * The global HTTP proxy setting ("host:port"), or null when none is set.
 */
public final class ProxySettings {

    private ProxySettings() {
    }

    public static String describe(Context context) {
        String proxy = Settings.Global.getString(context.getContentResolver(), Settings.Global.HTTP_PROXY);
        return StringChecks.isValid(proxy) ? proxy : null;
    }
}
