package decoder;

/** A decoder's buffer counts: dropped and rendered. */
public final class FrameCounters {
    public int droppedBuffers;
    public int renderedBuffers;
}
