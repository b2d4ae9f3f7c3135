package handler;

import app.rollout.RolloutsState;

/**
 * Receives each new rollouts state that is published.
 */
public interface RolloutsHandler {
    void update(RolloutsState state);
}
