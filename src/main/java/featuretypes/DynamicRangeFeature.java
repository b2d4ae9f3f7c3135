package featuretypes;

import features.Feature;

/** A feature group's feature: the dynamic range (an encoding and bit depth) the output uses. */
public final class DynamicRangeFeature implements Feature {
    public final int dynamicRange;

    public DynamicRangeFeature(int dynamicRange) {
        this.dynamicRange = dynamicRange;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DynamicRangeFeature && ((DynamicRangeFeature) other).dynamicRange == dynamicRange;
    }

    @Override
    public int hashCode() {
        return DynamicRangeFeature.class.hashCode() * 31 + String.valueOf(dynamicRange).hashCode();
    }

    @Override
    public String toString() {
        return "DynamicRangeFeature(dynamicRange=" + dynamicRange + ")";
    }
}
