package pipeline;

import collect.FixedList;
import playback.PeriodInfo;
import s3.MediaTimeline;
import s3.TimelineWindow;
import source.MediaPeriodId;
import z3.ExoPlayerImpl;

/**
 * Tracks the player's queue of media periods: the playing and reading periods, and the period
 * that is current in the player's timeline.
 */
public class QueueTracker {

    public Object queue = FixedList.copyOf(java.util.Collections.emptyList());
    public MediaPeriodId playingPeriod;
    public MediaPeriodId readingPeriod;
    public MediaPeriodId currentPeriod;
    public final PeriodInfo period = new PeriodInfo();
    public MediaTimeline timeline;

    /**
     * The period of the queue (or the playing period) that belongs to the player's current
     * window, or null when none does or the timeline is empty.
     */
    public static MediaPeriodId findCurrentPeriod(Object player, FixedList<Object> queue, MediaPeriodId playingPeriod, PeriodInfo period) {
        ExoPlayerImpl exoPlayer = (ExoPlayerImpl) player;
        MediaTimeline timeline = exoPlayer.Q();
        if (timeline.isEmpty()) {
            return null;
        }
        period.windowIndex = exoPlayer.R(exoPlayer.n2);
        period.uid = timeline.getWindow(period.windowIndex, new TimelineWindow()).uid;
        for (Object item : queue) {
            MediaPeriodId id = (MediaPeriodId) item;
            if (java.util.Objects.equals(id.periodUid, period.uid)) {
                return id;
            }
        }
        if (playingPeriod != null && java.util.Objects.equals(playingPeriod.periodUid, period.uid)) {
            return playingPeriod;
        }
        return null;
    }

    /** Takes the new timeline; a current period no longer in it is dropped. */
    public void updateTimeline(MediaTimeline timeline) {
        this.timeline = timeline;
        if (currentPeriod != null && timeline.getIndexOfUid(currentPeriod.periodUid) == -1) {
            currentPeriod = null;
        }
    }
}
