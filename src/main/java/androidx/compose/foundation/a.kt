package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.UiModifier

/** BackgroundKt under its R8 name, with the members the code calls. */
object a {
	/** Modifier.background(Color([color]), [shape]). */
	@JvmStatic
	fun a(modifier: Modifier, color: Long, shape: Shape) = UiModifier(modifier.background(Color(color.toULong()), shape))
}
