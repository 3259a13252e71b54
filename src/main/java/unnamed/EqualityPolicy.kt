/*
 * Wraps a Compose SnapshotMutationPolicy; STRUCTURAL holds the policy that treats a write of an
 * equals-equal value as no change.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** A SnapshotMutationPolicy as CoverAndSettingsContent names it. */
class EqualityPolicy(@JvmField val policy: SnapshotMutationPolicy<Any?>) {
	companion object {
		@JvmField
		val STRUCTURAL = EqualityPolicy(structuralEqualityPolicy())
	}
}
