package app.viewtags;

/** The view tag ids a frame marker writes: the time a view was marked, and a tag to clear; -1 is off. */
public final class ViewTagHolder {
    public final int timeTagId;
    public final int clearTagId;

    public ViewTagHolder(int timeTagId, int clearTagId) {
        this.timeTagId = timeTagId;
        this.clearTagId = clearTagId;
    }
}
