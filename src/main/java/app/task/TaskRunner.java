/*
 * Defers passing a RolloutsState to a RolloutsSubscriber's update() until run() is called, on
 * whatever thread runs it.
 */
package app.task;

import app.rollout.RolloutsState;

import subscribers.RolloutsSubscriber;

public final class TaskRunner implements Runnable {
    public final int mode;
    public final RolloutsSubscriber owner;
    public final RolloutsState arg;

    public TaskRunner(RolloutsSubscriber owner, RolloutsState arg, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Every mode value, 0 or any other, makes the same update call.
        switch (mode) {
            case 0:
                owner.update(arg);
                return;
            default:
                owner.update(arg);
                return;
        }
    }
}
