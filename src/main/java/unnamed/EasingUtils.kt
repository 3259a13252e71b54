/*
 * Exposes Compose's LinearEasing as a static field for Java callers.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** `LinearEasing`. */
object EasingUtils {
	@JvmField
	val linear: Easing = LinearEasing
}
