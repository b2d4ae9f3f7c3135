package records;

/** A listed record: pinned or not, at a position in its list. */
public final class Record {
    private final boolean pinned;
    private final Position position;

    public Record(boolean pinned, int index) {
        this.pinned = pinned;
        this.position = new Position(index);
    }

    public boolean isPinned() {
        return pinned;
    }

    public Position getPosition() {
        return position;
    }

    public static final class Position {
        private final int index;

        public Position(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
