package publishing;

import app.rollout.RolloutsState;

import subscribers.RolloutsSubscriber;

/** Hands a rollouts state to a subscriber (kind 1; the only kind built). */
public final class PublishTask implements Runnable {
    private final RolloutsSubscriber subscriber;
    private final RolloutsState state;
    private final int kind;

    public PublishTask(RolloutsSubscriber subscriber, RolloutsState state, int kind) {
        this.subscriber = subscriber;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(state);
    }
}
