/*
 * Adapts calls that carry a composer, a changed flag and a default mask onto Compose widgets. The
 * field and switch rows forward to MixedUtils. The suggestion list and the three buttons draw
 * their material3 content inside composer.real.call. In the buttons, mask value 2 swaps the
 * modifier for a plain Modifier, and value 4 forces enabled to true.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.scanmate.app.core.database.CourseEntity

/**
 * The form widgets of the cover editor: MixedUtils' field and switch rows, the course suggestions, and material3
 * buttons in their outlined default-argument form (mask bit 1 defaults the modifier, bit 2 enabled).
 */
object FormWidgets {
	@JvmStatic
	fun textField(label: Int, value: String, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
		MixedUtils.LabeledField(label, value, onChange, composer, changed)

	@JvmStatic
	fun switchRow(label: Int, checked: Boolean, onToggle: Function1<Any?, Any?>, composer: Composer, changed: Int) =
		MixedUtils.CheckboxRow(label, checked, onToggle, composer, changed)

	/** The courses that match what was typed: picking one hands it to [onPick]. */
	@JvmStatic
	fun suggestions(suggestions: List<*>, onPick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
		composer.real.call {
			Column {
				for (suggestion in suggestions) {
					// Every element must be a CourseEntity, or the cast throws ClassCastException;
					// an empty list draws an empty Column.
					val course = suggestion as CourseEntity
					// Each suggestion gets its own button, labelled code, a middle dot, then
					// title, e.g. "CS101 · Algorithms". The click passes the CourseEntity itself.
					TextButton(onClick = { onPick.invoke(course) }) { Text(course.code + " · " + course.title) }
				}
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun textButton(
		onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Function2<*, *, *>,
		composer: Composer, changed: Int, mask: Int,
	) {
		composer.real.call {
			// The two bits are tested separately. Mask 6 gives a plain Modifier with enabled true,
			// mask 2 keeps the caller's enabled, and mask 0 uses both caller values.
			TextButton(
				onClick = { onClick() },
				modifier = if (mask and 2 != 0) Modifier else UiModifier.library(modifier),
				enabled = if (mask and 4 != 0) true else enabled,
			) { content.lambda<@Composable () -> Unit>()() }
		}
	}

	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun button(
		onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
		content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int,
	) {
		composer.real.call {
			// Same mask handling as textButton, for a filled Button.
			Button(
				onClick = { onClick() },
				modifier = if (mask and 2 != 0) Modifier else UiModifier.library(modifier),
				enabled = if (mask and 4 != 0) true else enabled,
			) { content.lambda<@Composable () -> Unit>()() }
		}
	}

	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun outlinedButton(
		onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
		content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int,
	) {
		composer.real.call {
			// Same mask handling; with mask 4, a caller passing enabled false still gets an
			// enabled OutlinedButton.
			OutlinedButton(
				onClick = { onClick() },
				modifier = if (mask and 2 != 0) Modifier else UiModifier.library(modifier),
				enabled = if (mask and 4 != 0) true else enabled,
			) { content.lambda<@Composable () -> Unit>()() }
		}
	}
}
