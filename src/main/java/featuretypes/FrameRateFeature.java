package featuretypes;

import features.Feature;

/** A feature group's feature: the frame rate the session runs at, as its upper bound in fps. */
public final class FrameRateFeature implements Feature {
    public final int maxFps;

    public FrameRateFeature(int maxFps) {
        this.maxFps = maxFps;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FrameRateFeature && ((FrameRateFeature) other).maxFps == maxFps;
    }

    @Override
    public int hashCode() {
        return FrameRateFeature.class.hashCode() * 31 + String.valueOf(maxFps).hashCode();
    }

    @Override
    public String toString() {
        return "FrameRateFeature(maxFps=" + maxFps + ")";
    }
}
