package unnamed

import android.content.Context
import kotlinx.coroutines.launch
import java.io.File

/**
 * The cover editor's two render buttons, each running CoverPageJob kind 1: while [busy], render the cover of [details]
 * to [cover], with the logo [asset] when [includeAsset] holds. The preview button shows the result in [preview];
 * the use button then calls [onDone].
 */
class CoverExportAction private constructor(
	private val scope: TaskScope,
	private val context: Context,
	private val details: CoverInfo,
	private val asset: File,
	private val cover: File,
	private val onDone: Function0<Any?>?,
	private val busy: MutableValueState,
	private val includeAsset: MutableValueState,
	private val host: CoverActionHost,
	private val preview: MutableValueState?,
) : Function0<Any?> {
	constructor(
		scope: TaskScope, context: Context, details: CoverInfo, asset: File, cover: File, busy: MutableValueState, includeAsset: MutableValueState,
		host: CoverActionHost, preview: MutableValueState,
	) : this(scope, context, details, asset, cover, null, busy, includeAsset, host, preview)

	constructor(
		scope: TaskScope, context: Context, details: CoverInfo, asset: File, cover: File, onDone: Function0<Any?>, busy: MutableValueState,
		includeAsset: MutableValueState, host: CoverActionHost,
	) : this(scope, context, details, asset, cover, onDone, busy, includeAsset, host, null)

	override fun invoke(): Any? {
		scope.launch {
			val result = MutableValue(preview ?: ResourceHelpers.mutableState(null, EqualityPolicy.STRUCTURAL))
			CoverPageJob(context, details, asset, cover, MutableValue(busy), MutableValue(includeAsset), host as ScanRepository, result).invoke(scope)
			onDone?.invoke()
		}
		return Unit
	}
}
