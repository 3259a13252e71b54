package androidx.compose.material3

import androidx.compose.ui.Modifier
import unnamed.Composer
import unnamed.UiModifier
import unnamed.call

/**
 * `Checkbox(checked, onCheckedChange, modifier, enabled, colors)` in the outlined form CheckboxRow calls. Its
 * `false` stands where the call left `enabled` to its default, so the box stays enabled.
 */
@Suppress("ClassName")
object a {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun a(checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int) {
		val onChange = onCheckedChange as Function1<Any?, Any?>
		composer.real.call { Checkbox(checked, { onChange(it) }, UiModifier.library(modifier)) }
	}
}
