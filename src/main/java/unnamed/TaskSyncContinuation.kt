/*
 * Produces a SyncSnapshot for the coordinator. It takes a snapshot, runs every callback in
 * config.state with a SyncCallbackScope and clears that list. It then briefly holds a fresh mutex
 * to set a shared flag, and reads the shared reference, its hash and the coordinator's current
 * count. The mutex, flag and reference are created at the start and shared with the callback
 * scope. Because locals are lost on suspension, the fields act as reused slots whose meaning
 * depends on label.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import unnamed.coroutines.SuspendLambda

/**
 * Runs the pending callbacks under a lock and builds a snapshot with its hash and current count.
 */
class TaskSyncContinuation(
    val serializableHolder: SyncCoordinator,
    val config: ThumbnailManager,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    1,
    completion,
),
    Function1<Any?, Any?> {
    /**
     * Slot meaning shifts by label: at labels 1 and 2, result holds the mutex; at 3 it holds the
     * flag; at 4 it holds the snapshot value to return.
     */
    var result: Any? = null
    var holder: Serializable? = null
    var pending: Any? = null
    var scope: Any? = null
    var iterator: Iterator<*>? = null
    /**
     * Hash of the final value, kept here because the count lookup at label 4 may suspend before
     * the SyncSnapshot is built.
     */
    var hashCode: Int = 0
    var label: Int = 0

    /**
     * Starts a fresh instance bound to the given continuation instead of running this one.
     */
    override fun invoke(value: Any?): Any? {
        val completion = value as Continuation<Any?>
        return TaskSyncContinuation(this.serializableHolder, this.config, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        val state = this.label
        val config = this.config
        val coordinator = this.serializableHolder
        val suspended = COROUTINE_SUSPENDED
        var value: Any? = input
        lateinit var lock: Mutex
        lateinit var flag: Ref.BooleanRef
        lateinit var ref: Ref.ObjectRef<Any?>
        lateinit var target: Ref.ObjectRef<Any?>
        var snapshotValue: Any? = null
        var hash = 0
        var callbackScope: SyncCallbackScope? = null
        var iterator: Iterator<*>? = null
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(value)
                lock = MutexImpl()
                flag = Ref.BooleanRef()
                target = Ref.ObjectRef<Any?>()
                this.result = lock
                this.holder = flag
                this.pending = target
                this.scope = target
                this.label = 1
                // At label 0, target and ref are the same ObjectRef, so the value written from the
                // snapshot is the one the callbacks and the final read see.
                value = SyncCoordinator.snapshot(coordinator, true, this)
                if (value === suspended) {
                    return suspended
                }
                ref = target
            }

            1 -> {
                target = this.scope as Ref.ObjectRef<Any?>
                ref = this.pending as Ref.ObjectRef<Any?>
                flag = this.holder as Ref.BooleanRef
                lock = this.result as Mutex
                ResultKt.throwOnFailure(value)
            }

            2 -> {
                iterator = this.iterator
                callbackScope = this.scope as SyncCallbackScope
                ref = this.pending as Ref.ObjectRef<Any?>
                flag = this.holder as Ref.BooleanRef
                lock = this.result as Mutex
                ResultKt.throwOnFailure(value)
            }

            3 -> {
                lock = this.pending as Mutex
                ref = this.holder as Ref.ObjectRef<Any?>
                flag = this.result as Ref.BooleanRef
                ResultKt.throwOnFailure(value)
            }

            4 -> {
                hash = this.hashCode
                snapshotValue = this.result
                ResultKt.throwOnFailure(value)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only on the first pass: the reference takes the snapshot's value, and the callback
        // list is read from config.state; a null list leaves iterator null, so no callback runs.
        if (state <= 1) {
            target.element = (value as SyncSnapshot).value
            callbackScope = SyncCallbackScope(lock, flag, ref, coordinator)
            val callbacks = config.state as List<*>?
            iterator = callbacks?.iterator()
        }
        if (state <= 2) {
            // Every slot, including the live iterator, is saved before each callback, so a
            // suspension resumes at label 2 with the loop going on from the next callback.
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val callback = iterator.next() as Function2<Any?, Any?, Any?>
                    this.result = lock
                    this.holder = flag
                    this.pending = ref
                    this.scope = callbackScope
                    this.iterator = iterator
                    this.label = 2
                    if (callback.invoke(callbackScope, this) === suspended) {
                        return suspended
                    }
                }
            }
            // The list is cleared once all callbacks have finished, so a later run finds null and
            // skips them.
            config.state = null
            this.result = flag
            this.holder = ref
            this.pending = lock
            this.scope = null
            this.iterator = null
            this.label = 3
            if (lock.lock(this) === suspended) {
                return suspended
            }
        }
        // The flag is set while the mutex is held, and the unlock in finally runs even if setting
        // the flag throws.
        if (state <= 3) {
            try {
                flag.element = true
            } finally {
                lock.unlock(null)
            }
            snapshotValue = ref.element
            // A null value hashes to 0.
            hash = snapshotValue?.hashCode() ?: 0
            val counter = coordinator.counter()
            this.result = snapshotValue
            this.holder = null
            this.pending = null
            this.hashCode = hash
            this.label = 4
            // current(this) may suspend, and then resumes here at label 4; its result, as an Int,
            // becomes the count in the returned SyncSnapshot.
            val current = counter.current(this)
            if ((current as Any?) === suspended) {
                return suspended
            }
            value = current
        }
        // The count arrives either directly from current or as input when resumed at label 4.
        val count = (value as Number).toInt()
        return SyncSnapshot(snapshotValue, hash, count)
    }
}
