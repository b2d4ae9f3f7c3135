package results;

import cues.CuePoint;
import lists.ImmutableCueList;

/** Keeps cues by time and answers which are shown at a time and when they change next. */
public interface ResultLookup {
    boolean insertSorted(CuePoint cuePoint, long currentPositionUs);

    ImmutableCueList getCuesAtTime(long timeUs);

    long getFloorTimeUs(long timeUs);

    long getAdjustedTimeUs(long timeUs);

    void discardBefore(long timeUs);

    void clear();
}
