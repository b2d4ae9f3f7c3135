package resolution;

import camera.CameraPresenceSource;
import cameraimpl.CameraDetails;
import features.Feature;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import usecases.ResolvedFeatureGroup;

/**
 * Provides what the request headers are made from; source is the Firebase app (core.CoreApp).
 */
public final class GroupResolver {
    public final Object source;

    public GroupResolver(Object source) {
        this.source = source;
    }

    /** Kind 0: resolves a session's feature group on the camera whose details source holds. */
    public GroupResolver(Object source, int kind) {
        this.source = source;
    }

    /**
     * The largest group of the preferred features, from index on and tried in their order, that the
     * camera runs with the required ones and those already selected; Unsupported when even the
     * required and selected ones can't run together.
     */
    public Object resolve(CameraPresenceSource sessionConfig, List<Feature> preferred, int index, Set<Feature> selected) {
        Set<Feature> features = new LinkedHashSet<>(sessionConfig.requiredFeatures);
        features.addAll(selected);
        if (!((CameraDetails) source).isSupported(features)) {
            return Unsupported.INSTANCE;
        }
        if (index >= preferred.size()) {
            return new Supported(new ResolvedFeatureGroup(features));
        }
        Set<Feature> withNext = new LinkedHashSet<>(selected);
        withNext.add(preferred.get(index));
        Object result = resolve(sessionConfig, preferred, index + 1, withNext);
        if (result instanceof Supported) {
            return result;
        }
        return resolve(sessionConfig, preferred, index + 1, selected);
    }
}
