/*
 * Wraps a set of rollout assignments as a value. Equality and hashing delegate to the set, so two
 * states are equal when their sets hold equal members in any order. The constructor keeps the
 * given set itself.
 */
package rollouts;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {
    public final Set<RolloutBase> rolloutAssignments;

    public RolloutsState(HashSet hashSet) {
        this.rolloutAssignments = hashSet;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            return (o instanceof RolloutsState) && this.rolloutAssignments.equals(((RolloutsState) o).rolloutAssignments);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal sets give equal set hashes, so equal states hash alike.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
