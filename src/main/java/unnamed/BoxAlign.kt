/*
 * Delegates every Alignment call to the wrapped alignment, and compares and hashes by it, so
 * wrappers of equal alignments are equal.
 */
package unnamed

import androidx.compose.ui.Alignment

/** A two-dimensional Alignment as MixedUtils types it. */
open class BoxAlign(private val alignment: Alignment) : Alignment by alignment, Unwrappable {
	override fun unwrap(): Any? = alignment

	override fun equals(other: Any?): Boolean = other is BoxAlign && other.unwrap() == alignment

	override fun hashCode(): Int = alignment.hashCode()
}
