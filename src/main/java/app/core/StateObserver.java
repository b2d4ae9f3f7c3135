package app.core;

/** Told each value an observed state takes. */
public interface StateObserver {

    void onNewData(Object value);
}
