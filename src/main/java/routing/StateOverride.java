package routing;

/** A value that, while active, replaces what a state would resolve to. */
public final class StateOverride {
    public final boolean active;
    public final Object value;

    public StateOverride(boolean active, Object value) {
        this.active = active;
        this.value = value;
    }
}
