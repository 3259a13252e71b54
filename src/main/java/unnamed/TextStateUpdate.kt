package unnamed

import kotlinx.coroutines.launch

/** An edit of the default-author field: updates the field's draft and stores the text in [scope]. */
class TextStateUpdate(private val scope: TaskScope, private val draft: ValueState, private val settings: SettingsRepository, private val kind: Int) :
	Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		val text = value as String
		(draft as MutableValueState).setValue(text)
		scope.launch { settings.setDefaultAuthor(text) }
		return Unit
	}
}
