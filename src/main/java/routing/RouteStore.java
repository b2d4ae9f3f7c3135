package routing;

import app.dispatch2.RouteTables;

/** Holds the route tables; snapshot gives them as they are now. */
public final class RouteStore {
    private volatile RouteTables tables;

    public RouteStore(RouteTables tables) {
        this.tables = tables;
    }

    public void update(RouteTables tables) {
        this.tables = tables;
    }

    public RouteTables snapshot() {
        return tables;
    }
}
