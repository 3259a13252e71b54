/*
 * Holds a long in snapshot state records, so reads and writes go through the snapshot machinery in
 * SnapshotGlobals instead of a plain field. The field state points to the head of a record chain.
 * getLongValue resolves the readable record, while setLongValue obtains a writable record under
 * the global lock and then reports the write. Boxed getValue and setValue wrap the long accessors,
 * and Parcel support writes the current value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongState extends RecordedState implements Parcelable, PolicyState, LongHolder, MutableState {
	public LongValueRecord state;

	public MutableLongState(long value) {
		LongValueRecord stateRecord = new LongValueRecord(value); 
		// When a snapshot is already current, a second record with snapshot id 1 is chained after
		// the first.
		if (SnapshotGlobals.currentSnapshot.get() != null) {
			LongValueRecord snapshotRecord = new LongValueRecord(value);
			snapshotRecord.snapshotId = 1;
			stateRecord.next = snapshotRecord;
		}
		this.state = stateRecord;
	}

	@Override
	public final ValueRecord getFirstStateRecord() {
		return this.state;
	}

	@Override
	public final ValueRecord mergeRecords(ValueRecord previousRecord, ValueRecord currentRecord, ValueRecord appliedRecord) {
		// Concurrent writes merge only when both sides hold the same long; otherwise null is
		// returned and no merged record is offered.
		if (((LongValueRecord) currentRecord).value == ((LongValueRecord) appliedRecord).value) {
			return currentRecord;
		}
		return null;
	}

	@Override
	public final void setFirstStateRecord(ValueRecord value) {
		value.getClass();
		this.state = (LongValueRecord) value;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final StateFactoryTag getMutationPolicy() {
		return StateFactoryTag.STRUCTURAL;
	}

	@Override
	public final Object getValue() {
		return Long.valueOf(getLongValue());
	}

	public final long getLongValue() {
		return ((LongValueRecord) SnapshotGlobals.readable(this.state, this)).value;
	}

	public final void setLongValue(long value) {
		LongValueRecord stateRecord = (LongValueRecord) SnapshotGlobals.current(this.state);
		// Writes only on a real change, so setting the same value creates no record and sends no
		// write notification.
		if (stateRecord.value != value) {
			LongValueRecord firstStateRecord = this.state;
			Snapshot changingSnapshot;
			Object sync = SnapshotGlobals.lock;
			synchronized (sync) {
				changingSnapshot = SnapshotGlobals.currentSnapshot();
				LongValueRecord canWriteRecord = (LongValueRecord) SnapshotGlobals.writableRecord(firstStateRecord, this, changingSnapshot, stateRecord);
				canWriteRecord.value = value;
			}
			// The notification is sent after the lock is released.
			SnapshotGlobals.notifyWrite(changingSnapshot, this);
		}
	}

	@Override
	public final void setValue(Object value) {
		this.setLongValue(((Number) value).longValue());
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MutableLongState(value=");
		sb.append(((LongValueRecord) SnapshotGlobals.current(this.state)).value);
		sb.append(")@");
		sb.append(this.hashCode());
		return sb.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeLong(this.getLongValue());
	}

	public static final Parcelable.Creator<MutableLongState> CREATOR = new StateCreator(8);

}
