/*
 * Builds Compose ParagraphIntrinsics once, when the object is constructed. It passes in the text,
 * the unwrapped TextStyle, the span and placeholder ranges, the density and the font resolver's
 * resolver, and exposes the result as one field.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle

/** The ParagraphIntrinsics of [text] in [style] with its spans and placeholders. */
class TextMeasureInput(
	text: String,
	style: TextStyleValue,
	spanStyles: List<*>,
	placeholders: List<*>,
	fontResolver: FontResolver,
	density: DensityValue,
) {
	/**
	 * The span and placeholder lists arrive untyped and are cast to the range types. Erasure makes
	 * the cast unchecked, so it inspects no elements.
	 */
	@Suppress("UNCHECKED_CAST")
	@JvmField
	val intrinsics = ParagraphIntrinsics(
		text,
		style.style,
		spanStyles as List<AnnotatedString.Range<SpanStyle>>,
		placeholders as List<AnnotatedString.Range<Placeholder>>,
		density,
		fontResolver.resolver,
	)
}
