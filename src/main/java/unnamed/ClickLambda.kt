package unnamed

import java.io.File

/**
 * Two clicks of the cover editor. A university chip (`ClickLambda(details, template, state, 8)`) sets that
 * university on the details; the button for an existing cover file (`ClickLambda(file, onDone, preview)`) uses it
 * as it is and leaves the editor.
 */
class ClickLambda private constructor(
	private val details: CoverInfo?,
	private val template: CoverTemplate?,
	private val state: MutableValueState?,
	private val onDone: Function0<Any?>?,
) : Function0<Any?> {
	constructor(details: CoverInfo, template: CoverTemplate, state: MutableValueState, kind: Int) : this(details, template, state, null)

	constructor(file: File, onDone: Function0<Any?>, preview: MutableValueState) : this(null, null, null, onDone)

	override fun invoke(): Any? {
		if (template != null) {
			state!!.setValue(CoverFieldUpdater.copy(details!!, universityId = template.id, universityName = template.name))
		} else {
			onDone!!.invoke()
		}
		return Unit
	}
}
