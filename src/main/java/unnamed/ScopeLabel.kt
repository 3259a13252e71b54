package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * Two lambdas of the settings widgets: `ScopeLabel(label, 7)` is a field label, `{ Text(stringResource(label)) }`;
 * `ScopeLabel(label, changed, 6)` restarts MixedUtils.TitleText.
 */
class ScopeLabel private constructor(private val label: Int, private val changed: Int, private val kind: Int, unused: Unit) :
	Function2<Any?, Any?, Any?> {
	constructor(label: Int, kind: Int) : this(label, 0, kind, Unit)

	constructor(label: Int, changed: Int, kind: Int) : this(label, changed, kind, Unit)

	override fun invoke(composer: Any?, changed: Any?): Any? {
		val code = Composer.of(composer)
		if (kind == 6) {
			MixedUtils.TitleText(label, code, RestartFlags.of(this.changed))
		} else {
			code.real.call { Text(stringResource(label)) }
		}
		return Unit
	}
}
