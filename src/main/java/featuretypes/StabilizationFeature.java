package featuretypes;

import features.Feature;

/** A feature group's feature: video and preview stabilization. */
public final class StabilizationFeature implements Feature {
    public final boolean enabled;

    public StabilizationFeature(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StabilizationFeature && ((StabilizationFeature) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return StabilizationFeature.class.hashCode() * 31 + String.valueOf(enabled).hashCode();
    }

    @Override
    public String toString() {
        return "StabilizationFeature(enabled=" + enabled + ")";
    }
}
