/*
 * Delegates alignment to the wrapped Alignment.Horizontal, which unwrap hands back.
 */
package unnamed

import androidx.compose.ui.Alignment

/** An Alignment.Horizontal as the code types it. */
class HorizontalAlign(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment, Unwrappable {
	override fun unwrap(): Any? = alignment

	/**
	 * Two wrappers of equal alignments are equal and hash alike.
	 */
	override fun equals(other: Any?): Boolean = other is HorizontalAlign && other.alignment == alignment

	override fun hashCode(): Int = alignment.hashCode()
}
