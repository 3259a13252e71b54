package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.scanmate.app.R

/** The label of the logo button: "change" while a logo is set, "add" otherwise. */
class StateContent(private val hasLogo: MutableValueState, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		val label = if (hasLogo.getValue() as Boolean) R.string.cover_change_logo else R.string.cover_add_logo
		Composer.of(composer).real.call { Text(stringResource(label)) }
		return Unit
	}
}
