package indexing;

import java.util.List;

/** An index over a collection group: its ordered segments and the state of its backfill. */
public final class IndexConfig {
    public final String group;
    public final List<IndexSegment> segments;
    public final State state;

    public IndexConfig(String group, List<IndexSegment> segments, long sequenceNumber) {
        this.group = group;
        this.segments = segments;
        this.state = new State(sequenceNumber);
    }

    public static final class State {
        public final long sequenceNumber;

        public State(long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }
    }
}
