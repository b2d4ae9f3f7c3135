package app.dispatch2;

import java.util.HashMap;
import java.util.List;

import routing.QueryState;
import routing.RouteEntry;
import routing.StateOverride;

/** The route tables: entries by key, the keys listed for each state, and overrides by state. */
public final class RouteTables {
    public final HashMap<QueryState, RouteEntry> entries = new HashMap<>();
    public final HashMap<Integer, List<QueryState>> keysByState = new HashMap<>();
    public final HashMap<Integer, StateOverride> overrides = new HashMap<>();
}
