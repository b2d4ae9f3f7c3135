package camera;

import java.util.List;
import java.util.Set;

import features.Feature;

/**
 * A session's configuration as far as feature groups go: its use cases, the features it requires
 * and the ones it prefers, in order of preference.
 */
public final class CameraPresenceSource {
    public final List<CameraUseCase> useCases;
    public final Set<Feature> requiredFeatures;
    public final List<Feature> preferredFeatures;

    public CameraPresenceSource(List<CameraUseCase> useCases, Set<Feature> requiredFeatures, List<Feature> preferredFeatures) {
        this.useCases = useCases;
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
    }
}
