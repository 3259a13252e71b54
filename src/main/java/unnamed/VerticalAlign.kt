/*
 * Delegates every Alignment.Vertical call to the wrapped alignment and returns it through unwrap.
 */
package unnamed

import androidx.compose.ui.Alignment

/** An Alignment.Vertical as the code types it. */
class VerticalAlign(private val alignment: Alignment.Vertical) : Alignment.Vertical by alignment, Unwrappable {
	override fun unwrap(): Any? = alignment

	/**
	 * Two wrappers are equal when their wrapped alignments are, and hashCode agrees with this.
	 */
	override fun equals(other: Any?): Boolean = other is VerticalAlign && other.alignment == alignment

	override fun hashCode(): Int = alignment.hashCode()
}
