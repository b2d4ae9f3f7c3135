package subscribers;

import app.rollout.RolloutsState;

/** Gets each rollouts state remote config publishes. */
public interface RolloutsSubscriber {
    void update(RolloutsState state);
}
