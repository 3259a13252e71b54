package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.RoleValue
import unnamed.UiModifier

/** Background and clickable modifiers of foundation under the names the code calls them. */
@Suppress("ClassName")
object a {
	/** `modifier.background(color, shape)`. */
	@JvmStatic
	fun a(modifier: Modifier, color: Long, shape: Shape): UiModifier = UiModifier.of(UiModifier.library(modifier).background(Color(color.toULong()), shape))

	/**
	 * `modifier.clickable(enabled, onClickLabel, role, onClick)`; mask bit 0 defaults enabled (true), bit 1 the
	 * click label (none), bit 2 the role (none).
	 */
	@JvmStatic
	fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: RoleValue?, onClick: Function0<*>, mask: Int): UiModifier =
		UiModifier.of(
			UiModifier.library(modifier).clickable(
				enabled = if (mask and 1 != 0) true else enabled,
				onClickLabel = if (mask and 2 != 0) null else onClickLabel,
				role = if (mask and 4 != 0) null else role?.role,
				onClick = { onClick() },
			),
		)
}
