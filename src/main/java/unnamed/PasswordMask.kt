/*
 * Masks text-field input by delegating to PasswordVisualTransformation.
 */
package unnamed

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** PasswordVisualTransformation(): every character shown as a bullet. */
class PasswordMask : VisualTransformation by PasswordVisualTransformation() {
	/**
	 * All instances are equal and share one hash, so they count as the same transformation.
	 */
	override fun equals(other: Any?) = other is PasswordMask

	override fun hashCode() = PasswordMask::class.hashCode()
}
