package cues;

import lists.ImmutableCueList;

/** Cues shown from timeUs until endTimeUs (C.TIME_UNSET, -9223372036854775807, for no end). */
public final class CuePoint {
    public final ImmutableCueList cue;
    public final long timeUs;
    public final long endTimeUs;

    public CuePoint(ImmutableCueList cue, long timeUs, long endTimeUs) {
        this.cue = cue;
        this.timeUs = timeUs;
        this.endTimeUs = endTimeUs;
    }
}
