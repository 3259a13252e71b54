package unnamed

import com.scanmate.app.core.database.PageFilter

/** `{ onSelect(filter) }`: a filter chip's click. */
class ModeChangeLambda(private val onSelect: UnaryFunction, private val filter: PageFilter, private val kind: Int) : ZeroArgFunction {
	override fun invoke(): Any? {
		onSelect.invoke(filter)
		return Unit
	}
}
