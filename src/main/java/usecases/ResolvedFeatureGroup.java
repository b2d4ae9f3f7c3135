package usecases;

import java.util.Set;

import features.Feature;

/** The features a session runs with, once the required and preferred ones are resolved. */
public final class ResolvedFeatureGroup {
    public final Set<Feature> features;

    public ResolvedFeatureGroup(Set<Feature> features) {
        this.features = features;
    }

    @Override
    public String toString() {
        return "ResolvedFeatureGroup(features=" + features + ")";
    }
}
