package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * R8-merged stateless class; [variant] tells which of the merged classes an instance is. One of them is a state's
 * mutation [policy] as PdfUiUtils names it.
 */
class StateFactoryTag private constructor(@JvmField val variant: Int, @JvmField val policy: SnapshotMutationPolicy<Any?>?) {
	constructor(variant: Int) : this(variant, null)

	companion object {
		/** structuralEqualityPolicy(): a write of an equal value is no change. */
		@JvmField
		val STRUCTURAL = StateFactoryTag(0, structuralEqualityPolicy())

		/** referentialEqualityPolicy(): only the same object is no change. */
		@JvmField
		val REFERENTIAL = StateFactoryTag(0, referentialEqualityPolicy())

		/** neverEqualPolicy(): every write is a change. */
		@JvmField
		val NEVER = StateFactoryTag(0, neverEqualPolicy())

		/** The policy mutableStateOf takes by default: [STRUCTURAL]. */
		@JvmField
		val DEFAULT = STRUCTURAL
	}
}
