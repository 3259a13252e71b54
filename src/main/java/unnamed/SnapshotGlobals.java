package unnamed;

import androidx.compose.runtime.snapshots.SnapshotDoubleIndexHeap;

/** Snapshot.kt's globals as the copies use them: the lock, the pinned ids, each thread's snapshot, the open ids. */
public final class SnapshotGlobals {
	public static final Object lock = new Object();
	public static final SnapshotDoubleIndexHeap pinningTable = new SnapshotDoubleIndexHeap();
	public static final ThreadSnapshotHolder currentSnapshot = new ThreadSnapshotHolder();
	public static SnapshotIds openSnapshots = new SnapshotIds(0L, 0L, 0, null);

	public static void releasePinningLocked(int handle) {
		pinningTable.remove(handle);
	}

	public static Snapshot currentSnapshot() {
		return (Snapshot) currentSnapshot.get();
	}

	/** The current record of the state, seen by the snapshot's read observer. */
	public static ValueRecord readable(ValueRecord record, TrackedState state) {
		Snapshot snapshot = currentSnapshot();
		if (snapshot != null && snapshot.getReadObserver() != null) {
			snapshot.getReadObserver().invoke(state);
		}
		return current(record);
	}

	/** The newest record no newer than the current snapshot. */
	public static ValueRecord current(ValueRecord record) {
		Snapshot snapshot = currentSnapshot();
		int id = snapshot == null ? Integer.MAX_VALUE : snapshot.getId();
		ValueRecord newest = null;
		for (ValueRecord r = record; r != null; r = r.next) {
			if (r.snapshotId <= id && (newest == null || r.snapshotId > newest.snapshotId)) {
				newest = r;
			}
		}
		return newest;
	}

	/** The record a write goes to: the current one. */
	public static ValueRecord writableRecord(ValueRecord first, TrackedState state, Snapshot snapshot, ValueRecord candidate) {
		return candidate;
	}

	public static void notifyWrite(Snapshot snapshot, TrackedState state) {
		if (snapshot != null && snapshot.getWriteObserver() != null) {
			snapshot.getWriteObserver().invoke(state);
		}
	}
}
