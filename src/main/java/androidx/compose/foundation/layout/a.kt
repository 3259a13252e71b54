package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.UiModifier

/** PaddingKt under its R8 name, with the members the code calls. */
object a {
	/** Modifier.padding([all] dp). */
	@JvmStatic
	fun i(modifier: Modifier, all: Float) = UiModifier(modifier.padding(all.dp))
}
