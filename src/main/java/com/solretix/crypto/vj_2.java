package com.solretix.crypto;

import h9.CardinalConfig;

/** Where the 3-D Secure service of each environment is and its signing key: the settings cardinal.<environment>.url and .key. */
public final class vj_2 {
    private vj_2() {
    }

    /** The service's base URL for the configured environment; null when not set. */
    public static String a(CardinalConfig config) {
        return System.getProperty("cardinal." + config.environment.name().toLowerCase(java.util.Locale.ROOT) + ".url");
    }

    /** The service's public signing key (X.509, Base64) for the configured environment: cardinal.staging.key or cardinal.production.key. */
    public static String key(CardinalConfig config) {
        return System.getProperty("cardinal." + config.environment.name().toLowerCase(java.util.Locale.ROOT) + ".key");
    }
}
