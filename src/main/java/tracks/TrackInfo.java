package tracks;

import media.TrackGroup;

/** One track of a group for a renderer, with its support flags and the parameters and texts it is judged with. */
public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int support;
    public final String primaryText;
    public final String secondaryText;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, TrackParameters parameters, int support,
            String primaryText, String secondaryText) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
