package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.FillElement
import unnamed.UiModifier

/** SizeKt under its R8 name, with the members the code calls. */
object c {
	/** Modifier.fillMaxWidth(). */
	@JvmField
	val a = FillElement(Modifier.fillMaxWidth())

	/** Modifier.size([size] dp). */
	@JvmStatic
	fun h(modifier: Modifier, size: Float) = UiModifier(modifier.size(size.dp))
}
