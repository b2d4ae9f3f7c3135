/*
 * Wraps a set of rollout assignments; equality and hashing defer to the set, so two states are
 * equal when their sets hold equal elements, whatever their order.
 */
package app.rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            RolloutsState that = (RolloutsState) o;
            return this.rolloutAssignments.equals(that.rolloutAssignments);
        }
        return false;
    }

    public int hashCode() {
        // XOR with a constant keeps the set's hash intact, so equal sets still give equal values.
        return rolloutAssignments.hashCode() ^ 1000003;
    }

    public String toString() {
        return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
    }
}
