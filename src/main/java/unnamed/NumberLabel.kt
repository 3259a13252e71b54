package unnamed

import androidx.compose.material3.Text

/** The label of a history-limit chip: the number. */
class NumberLabel(private val number: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call { Text(number.toString()) }
		return Unit
	}
}
