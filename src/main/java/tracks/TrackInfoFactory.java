package tracks;

import collect.FixedList;

import media.TrackGroup;

/** Makes the track infos of one group for a renderer. */
public interface TrackInfoFactory {
    FixedList create(int rendererIndex, TrackGroup trackGroup, int[] supports);
}
