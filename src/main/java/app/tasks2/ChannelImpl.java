package app.tasks2;

import status.CallStatus;

/**
 * A channel: its idle timer, whether it is active, the tracker of its calls, and refresh, which
 * resolves its addresses again.
 */
public class ChannelImpl {
    public static final CallStatus CLOSE_STATUS = CallStatus.CLOSED.withDescription("Channel closed");

    public interface IdleTimer {
        void cancel();
    }

    public interface Tracker {
        void reset();
    }

    public final IdleTimer idleTimer;
    public final Tracker tracker;
    public boolean active;
    public int refreshes;

    public ChannelImpl(IdleTimer idleTimer, Tracker tracker) {
        this.idleTimer = idleTimer;
        this.tracker = tracker;
    }

    public void refresh() {
        refreshes++;
    }
}
