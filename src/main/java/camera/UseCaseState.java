package camera;

import java.util.List;

/** A use case attached to a camera: its configs and whether it is attached and active. */
public final class UseCaseState {
    public final SessionObject sessionConfig;
    public final UseCaseSettings useCaseConfig;
    public final StreamSettings streamSpec;
    public final List<SessionObject> captureTypes;
    public boolean attached;
    public boolean active;

    public UseCaseState(SessionObject sessionConfig, UseCaseSettings useCaseConfig, StreamSettings streamSpec,
                        List<SessionObject> captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }
}
