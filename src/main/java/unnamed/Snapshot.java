/*
 * Base for snapshots that holds an id, the set of ids it treats as invalid and a slot in the
 * global pinning table. The constructor pins an id under SnapshotGlobals.lock unless the id is 0.
 * dispose, under the same lock, removes the id from the open set and then drops the pin.
 * swapCurrent and release write the thread's current snapshot, while subclasses supply apply,
 * commit, the observers and nested snapshots.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class Snapshot {
    public boolean pinned;
    public SnapshotIds invalid;
    public int id;
    public int slot;

    public Snapshot(int i, SnapshotIds invalid) {
        this.invalid = invalid;
        this.id = i;
        int handle;
        if (i != 0) {
            // pin the lowest id of the invalid set, or this snapshot's id when the set is empty
            SnapshotIds ids = getInvalid();
            int lowerBound = ids.lowerBound;
            int[] belowBound = ids.belowBound;
            if (belowBound != null) {
                i = belowBound[0];
            } else {
                long lowerBits = ids.lowerBits;
                if (lowerBits != 0L) {
                    // Example: lowerBound 100 and lowerBits 0b1000 give 3 trailing zeros, so id
                    // 103 is pinned; a bit found only in upperBits adds 64 more.
                    i = Long.numberOfTrailingZeros(lowerBits) + lowerBound;
                } else {
                    long upperBits = ids.upperBits;
                    if (upperBits != 0L) {
                        i = Long.numberOfTrailingZeros(upperBits) + lowerBound + 64;
                    }
                }
            }
            synchronized (SnapshotGlobals.lock) {
                handle = SnapshotGlobals.pinningTable.add(i);
            }
        } else {
            // Id 0 gets slot -1, so releaseId has nothing to release for it.
            handle = -1;
        }
        this.slot = handle;
    }

    public static void release(Snapshot snapshot) {
        SnapshotGlobals.currentSnapshot.set(snapshot);
    }

    public final void dispose() {
        synchronized (SnapshotGlobals.lock) {
            // The id is cleared from the open set before its pin is released, with both steps
            // inside one hold of the lock.
            updateInvalid();
            releaseId();
        }
    }

    public abstract void apply();

    public abstract void commit();

    public abstract Snapshot takeNestedSnapshot(Function1 readObserver);

    public int getId() {
        return this.id;
    }

    public SnapshotIds getInvalid() {
        return this.invalid;
    }

    public int getNestingLevel() {
        return 0;
    }

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    /**
     * Returns the previous snapshot so the caller can put it back later.
     */
    public final Snapshot swapCurrent() {
        ThreadSnapshotHolder holder = SnapshotGlobals.currentSnapshot;
        Snapshot previous = (Snapshot) holder.get();
        holder.set(this);
        return previous;
    }

    public void updateInvalid() {
        SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.clear(getId());
    }

    public void releaseId() {
        int slot = this.slot;
        if (slot >= 0) {
            SnapshotGlobals.releasePinningLocked(slot);
            // Resetting slot to -1 makes any later call do nothing.
            this.slot = -1;
        }
    }

    public abstract void abort();

    public void setId(int i) {
        this.id = i;
    }

    public void setInvalid(SnapshotIds invalid) {
        this.invalid = invalid;
    }

    public void setWriteCount(int i) {
        // The base class always throws; a subclass that tracks writes has to override this.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract boolean isReadOnly();

    public abstract void merge();

    public abstract void observe(TrackedState state);
}
