package unnamed

import androidx.compose.ui.graphics.drawscope.DrawContext

// Firebase datatransport's uploader pieces (an Android library no served jar holds) as NetworkRetryTask uses them.

/**
 * Uploader: [executor] guards the critical sections, [dispatcher] is the event store, [reporter] the work scheduler;
 * a(request, attempt) uploads the request's events.
 */
abstract class ua3(@JvmField val executor: Any?, @JvmField val dispatcher: Any?, @JvmField val appContext: Any?, @JvmField val reporter: Any?) {
	abstract fun a(request: uj, attempt: Int)
}

/** TransportContext: where events go. */
class uj

/** SQLiteEventStore, also the SynchronizationGuard: o runs a critical section. */
abstract class EventStore {
	abstract fun o(section: Runnable)

	abstract fun cleanUp()
}

/** The event store's clean-up as a critical section (R8-merged lambda, variant [variant] 9). */
class EventStoreCleanup(private val store: EventStore, private val variant: Int) : Runnable {
	override fun run() = store.cleanUp()
}

/** Reschedules the upload for the next attempt (R8-merged lambda, variant [variant] 9). */
class UploadReschedule(private val uploader: ua3, private val attempt: Int, private val variant: Int, private val request: uj) : Runnable {
	override fun run() = (uploader.reporter as eg).E(request, attempt + 1, false)
}

/** WorkScheduler: E schedules an upload attempt; merged with a [drawContext]: [x] its size, [q] its canvas, [i] its transform. */
abstract class eg(@JvmField val drawContext: DrawContext? = null) {
	abstract fun E(request: uj, attempt: Int, force: Boolean)

	@JvmField
	val i = drawContext?.let { Writer(it.transform, 0) }

	fun x() = drawContext!!.size.let { OffsetMath.packOffset(it.width, it.height) }

	fun q() = drawContext!!.canvas
}

/** SynchronizationException: the guard could not be entered. */
class SynchronizationException : RuntimeException()
