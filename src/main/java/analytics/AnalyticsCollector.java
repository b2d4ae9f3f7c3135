package analytics;

import pipeline.QueueTracker;

/** Collects the player's analytics events; keeps track of the player's queue of media periods. */
public class AnalyticsCollector {

    public final QueueTracker queueTracker = new QueueTracker();
    public Object player;

    public void setPlayer(Object player) {
        this.player = player;
    }
}
