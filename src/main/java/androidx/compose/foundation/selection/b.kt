package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import unnamed.SemanticsRole
import unnamed.UiModifier

/** SelectableKt under its R8 name, with the members the code calls. */
object b {
	/** Modifier.selectable([selected], enabled, [role], [onClick]). */
	@JvmStatic
	fun b(modifier: Modifier, selected: Boolean, role: SemanticsRole, onClick: Function0<Any?>) =
		UiModifier.of(modifier.selectable(selected = selected, role = role.role, onClick = { onClick.invoke() }))
}
