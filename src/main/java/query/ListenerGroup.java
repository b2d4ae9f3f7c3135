package query;

import java.util.ArrayList;
import java.util.List;

/** The listeners of one query and the last snapshot they saw. */
public final class ListenerGroup {
    public final List<QueryListener> listeners = new ArrayList<>();
    public ViewSnapshot snapshot;
}
