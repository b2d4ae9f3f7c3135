package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Names of the request parameters that the collectors fill in.
 */
public enum ProfileKey {
    STORAGE_EMULATED_TIMESTAMP("set"),
    DRM_ID("drm");

    private final String key;

    ProfileKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
