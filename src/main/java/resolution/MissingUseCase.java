package resolution;

import features.Feature;

/** A feature group can't be resolved: feature needs a use case of the required kind, and none is bound. */
public final class MissingUseCase {
    public final String required;
    public final Feature feature;

    public MissingUseCase(String required, Feature feature) {
        this.required = required;
        this.feature = feature;
    }
}
