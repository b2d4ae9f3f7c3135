package metrics;

import java.util.List;

/** One log source's dropped events, by reason. */
public final class SourceDrops {
    /** The count a dropped-event entry has before any is added. */
    public static final int DEFAULT_COUNT = 0;

    public final String logSource;
    public final List<DroppedEvent> drops;

    public SourceDrops(String logSource, List<DroppedEvent> drops) {
        this.logSource = logSource;
        this.drops = drops;
    }
}
