package unnamed

/**
 * compose-runtime's SnapshotIdSet: the ids [lowerBound] to +63 as [lowerBits], the next 64 as [upperBits], and the
 * sorted ids [belowBound] under them.
 */
class SnapshotIds(@JvmField val upperBits: Long, @JvmField val lowerBits: Long, @JvmField val lowerBound: Int, @JvmField val belowBound: IntArray?) {
	/** This set without [id]. */
	fun clear(id: Int): SnapshotIds {
		val offset = id - lowerBound
		return when {
			offset in 0..63 -> SnapshotIds(upperBits, lowerBits and (1L shl offset).inv(), lowerBound, belowBound)
			offset in 64..127 -> SnapshotIds(upperBits and (1L shl (offset - 64)).inv(), lowerBits, lowerBound, belowBound)
			offset < 0 && belowBound != null && id in belowBound ->
				SnapshotIds(upperBits, lowerBits, lowerBound, belowBound.filter { it != id }.toIntArray().takeIf { it.isNotEmpty() })
			else -> this
		}
	}
}

/** Each thread's current snapshot. */
class ThreadSnapshotHolder : ThreadLocal<Any?>()

/** compose-runtime's StateObject: a chain of records, the first given by [getFirstStateRecord]. */
interface TrackedState {
	fun getFirstStateRecord(): ValueRecord

	fun setFirstStateRecord(value: ValueRecord)

	fun mergeRecords(previous: ValueRecord, current: ValueRecord, applied: ValueRecord): ValueRecord? = null
}

/** compose-runtime's StateObjectImpl. */
abstract class RecordedState : TrackedState

/** compose-runtime's StateRecord: the [snapshotId] that wrote it and the [next] older record. */
abstract class ValueRecord {
	@JvmField
	var snapshotId = 0

	@JvmField
	var next: ValueRecord? = null
}

/** The record of a long state. */
class LongValueRecord(@JvmField var value: Long) : ValueRecord()

/** compose-runtime's SnapshotMutableState: its mutation policy. */
interface PolicyState {
	fun getMutationPolicy(): StateFactoryTag
}

/** compose-runtime's MutableLongState. */
interface LongHolder
