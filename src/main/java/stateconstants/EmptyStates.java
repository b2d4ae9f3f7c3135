package stateconstants;

import java.util.LinkedHashSet;

import statesets.StateSet;

/** The empty state set. */
public final class EmptyStates {
    public static final StateSet EMPTY = new StateSet(new LinkedHashSet<>());

    private EmptyStates() {
    }
}
