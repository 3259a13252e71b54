package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** A state's mutation policy as PdfUiUtils names it. */
class StateFactoryTag(@JvmField val policy: SnapshotMutationPolicy<Any?>) {
	companion object {
		/** structuralEqualityPolicy(): a write of an equal value is no change. */
		@JvmField
		val STRUCTURAL = StateFactoryTag(structuralEqualityPolicy())
	}
}
