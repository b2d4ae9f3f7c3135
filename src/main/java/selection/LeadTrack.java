package selection;

/** The first track of a group, which stands for the group: a default track first, then by score. */
public final class LeadTrack {
    public final boolean isDefault;
    public final int score;

    public LeadTrack(boolean isDefault, int score) {
        this.isDefault = isDefault;
        this.score = score;
    }

    public int compareLead(LeadTrack other) {
        int c = Boolean.compare(isDefault, other.isDefault);
        return c != 0 ? c : Integer.compare(score, other.score);
    }
}
