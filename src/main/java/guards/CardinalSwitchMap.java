package guards;

/** Work run inside a store's critical section; returns its result. */
public interface CardinalSwitchMap {
    Object execute2();
}
