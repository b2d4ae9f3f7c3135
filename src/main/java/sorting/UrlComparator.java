package sorting;

import dash.BaseUrlEntry;

import java.util.Comparator;

/** Orders base URLs; kind 0 by ascending priority, then by service location. */
public final class UrlComparator implements Comparator<BaseUrlEntry> {
    public final int kind;

    public UrlComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BaseUrlEntry first, BaseUrlEntry second) {
        int byPriority = Integer.compare(first.priority, second.priority);
        if (byPriority != 0) {
            return byPriority;
        }
        return first.serviceLocation.compareTo(second.serviceLocation);
    }
}
