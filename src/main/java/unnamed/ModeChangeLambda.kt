/*
 * Invoking it hands the captured filter to onSelect, then returns Unit as a click callback's
 * result.
 */
package unnamed

import com.scanmate.app.core.database.PageFilter

/** `{ onSelect(filter) }`: a filter chip's click. */
class ModeChangeLambda(private val onSelect: Function1<Any?, Any?>, private val filter: PageFilter, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		onSelect.invoke(filter)
		return Unit
	}
}
