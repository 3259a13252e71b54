package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/** kotlinx flow operators: K receiveAsFlow, O stateIn, x first. */
object n8 {
	@JvmStatic
	fun K(channel: EventChannel): Flow<Any?> = channel.channel.receiveAsFlow()

	@JvmStatic
	fun O(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): FlowHolder<Any?> = FlowHolder(flow.stateIn(scope, started, initial))

	@JvmStatic
	suspend fun x(flow: Flow<*>): Any? = flow.first()

	/** The busy overlay: a scrim with a spinner and [message] over the screen. */
	@JvmStatic
	fun b(message: String, composer: EditorComposer, changed: Int) = composer.real.call { BusyOverlay(message) }

	/** TextButton(onClick, content); the other arguments are the defaults' placeholders. */
	@JvmStatic
	fun j(onClick: Function0<Any?>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any, composer: EditorComposer, changed: Int, mask: Int) =
		EditorNames.textButton(onClick, content, composer)
}

/** `Channel(capacity)`. */
object Channels {
	@JvmStatic
	fun a(capacity: Int, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") onUndelivered: Any?) = EventChannel(Channel(capacity))
}

/** `combine(flows) { transform(it) }`. */
class CombinedFlow(@Suppress("UNUSED_PARAMETER") kind: Int, flows: Array<Flow<Any?>>, transform: ReviewStateBuilder) : Flow<Any?> by combine(flows.asList(), { transform(it) })

/** `SharingStarted.WhileSubscribed(stopTimeout, replayExpiration)`. */
class WhileSubscribedStart(stopTimeout: Long, replayExpiration: Long) : SharingStarted by SharingStarted.WhileSubscribed(stopTimeout, replayExpiration)

/** Kotlin's empty map. */
object op0 {
	@JvmField
	val h: Map<Any?, Any?> = emptyMap()
}
