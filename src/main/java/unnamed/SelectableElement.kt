/*
 * A UiModifier that is also a Modifier, built by Modifier.selectable from the given selection,
 * enabled flag, role and click.
 */
package unnamed

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier

/** `Modifier.selectable(selected, enabled, role, onClick)`. */
class SelectableElement(selected: Boolean, enabled: Boolean, role: SemanticsRole, onClick: Function0<*>) :
	UiModifier, Modifier by Modifier.selectable(selected, enabled, role.role, { onClick() }) {
	override val modifier: Modifier = Modifier.selectable(selected, enabled, role.role, { onClick() })

	// Chaining starts from the stored selectable modifier, with other passed through
	// UiModifier.library first.
	override fun then(other: Modifier): Modifier = modifier.then(UiModifier.library(other))
}
