package query;

/** Listens to one query; onViewSnapshot answers whether it raised an event. */
public interface QueryListener {
    boolean onViewSnapshot(ViewSnapshot snapshot);
}
