package resolution;

import usecases.ResolvedFeatureGroup;

/** The camera runs group. */
public final class Supported {
    public final ResolvedFeatureGroup group;

    public Supported(ResolvedFeatureGroup group) {
        this.group = group;
    }
}
