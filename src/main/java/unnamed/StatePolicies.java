package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Snapshot mutation policies. */
public final class StatePolicies {
    /** structuralEqualityPolicy(): a write of an equal value is no change. */
    public static final SnapshotMutationPolicy STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();

    private StatePolicies() {
    }
}
