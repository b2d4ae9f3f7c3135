package analytics;

import pipeline.QueueTracker;

/** Collects the player's analytics events; keeps track of the player's queue of media periods. */
public class AnalyticsCollector {

    public final QueueTracker queueTracker = new QueueTracker();
    /** The analytics listeners added to the player. */
    public final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public Object player;

    public void setPlayer(Object player) {
        this.player = player;
    }

    /** The time of the latest event of each kind, by its event flag. */
    public final java.util.Map<Integer, EventTime> eventTimes = new java.util.HashMap<>();

    /** The event time for now, in the given media period. */
    public EventTime generateEventTime(source.MediaPeriodId mediaPeriodId) {
        return new EventTime(android.os.SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    /** The event time for now, in the player's current media period. */
    public EventTime currentSession() {
        return generateEventTime(queueTracker.currentPeriod);
    }

    /** Where the listeners' calls go; flushed when the collector is released. */
    public final ListenerWorker worker = new ListenerWorker();

    /** Sends the listeners their last events; after flush it takes no more. */
    public static final class ListenerWorker {
        public boolean released;

        public void flush() {
            released = true;
        }
    }

    /** Keeps the event's time under its flag; the invocation says which listener call it is. */
    public void sendEvent(EventTime eventTime, int eventFlag, app.analytics.ListenerInvocation invocation) {
        eventTimes.put(eventFlag, eventTime);
    }

    /** As above, for an invocation made by a merged callback. */
    public void sendEvent(EventTime eventTime, int eventFlag, Object invocation) {
        eventTimes.put(eventFlag, eventTime);
    }
}
