package unnamed

import androidx.compose.material3.Text

/** The label of a university chip: its short name. */
class LabelContent(private val template: CoverTemplate, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call { Text(template.shortName) }
		return Unit
	}
}
