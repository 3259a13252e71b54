package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier
import unnamed.KeyEventHolder
import unnamed.UiModifier

/** `modifier.onKeyEvent(handler)`, the handler taking the key event in a KeyEventHolder. */
@Suppress("ClassName")
object a {
	@JvmStatic
	fun a(modifier: Modifier, onKeyEvent: Function1<Any?, Any?>): UiModifier =
		UiModifier.of(UiModifier.library(modifier).onKeyEvent { onKeyEvent(KeyEventHolder(it.nativeKeyEvent)) as Boolean })
}
