package unnamed

import androidx.compose.material3.Text

/** The one-string composable that LabelComposable kind 0 restarts: [label] as plain text. */
object PlainLabel {
	@JvmStatic
	fun show(label: String, composer: Composer, changed: Int) = composer.real.call { Text(label) }
}
