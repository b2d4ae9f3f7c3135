package com.solretix.crypto;

import h9.CardinalConfig;

/** Where the 3-D Secure service of each environment is: the settings cardinal.staging.url and cardinal.production.url. */
public final class vj_2 {
    private vj_2() {
    }

    /** The service's base URL for the configured environment; null when not set. */
    public static String a(CardinalConfig config) {
        return System.getProperty("cardinal." + config.environment.name().toLowerCase(java.util.Locale.ROOT) + ".url");
    }
}
