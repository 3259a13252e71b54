/*
 * Immutable value holding every input to a text layout: annotated text, style, placeholders, line
 * limit, soft wrap, overflow mode, density, layout direction, font resolver and packed
 * constraints. equals and hashCode cover all ten fields in the same order, so it can act as a
 * lookup key for layout results. toString prints overflow as a name and constraints through
 * PackedConstraints.l.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;

public final class TextLayoutInput {
    /**
     * Constraints packed into one long, which Long.hashCode folds directly into the hash.
     */
    public final long constraints;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;
    public final LayoutDirection layoutDirection;
    public final int maxLines;
    /**
     * Integer code: 1 prints as Clip, 2 as Ellipsis, 3 as Visible, and any other value as Invalid.
     */
    public final int overflow;
    public final List placeholders;
    public final boolean softWrap;
    public final AnnotatedText text;
    public final TextStyle style;

    /**
     * Stores the arguments as given: i is maxLines, z is softWrap, i2 is overflow and j is
     * constraints.
     */
    public TextLayoutInput(AnnotatedText annotatedString, TextStyle textStyle, List list, int i, boolean z, int i2, Density density, LayoutDirection layoutDirection, FontFamily.Resolver fontFamilyResolver, long j) {
        this.text = annotatedString;
        this.style = textStyle;
        this.placeholders = list;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity first, then compares fields in order and returns false at the first
        // mismatch.
        if (this != obj) {
            if (obj instanceof TextLayoutInput) {
                TextLayoutInput textLayoutInput = (TextLayoutInput) obj;
                AnnotatedText annotatedString = textLayoutInput.text;
                if (NullSafeObjects.areEqual(this.text, annotatedString)) {
                    // Reference fields go through NullSafeObjects.areEqual, while the ints, the
                    // boolean and the layoutDirection enum use ==.
                    if (NullSafeObjects.areEqual(this.style, textLayoutInput.style) && NullSafeObjects.areEqual(this.placeholders, textLayoutInput.placeholders) && this.maxLines == textLayoutInput.maxLines && this.softWrap == textLayoutInput.softWrap && this.overflow == textLayoutInput.overflow && NullSafeObjects.areEqual(this.density, textLayoutInput.density)) {
                        if (this.layoutDirection == textLayoutInput.layoutDirection && NullSafeObjects.areEqual(this.fontFamilyResolver, textLayoutInput.fontFamilyResolver)) {
                            // Constraints are the last check and are compared with PackedConstraints.b, not with
                            // ==.
                            return PackedConstraints.b(this.constraints, textLayoutInput.constraints);
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in the same order that equals checks them.
        int i = this.text.hashCode() * 31;
        int i1 = (this.style.hashCode() + i) * 31;
        // softWrap is folded in through HtmlWriter.combine and overflow through Bits.hashInt, each
        // with 31.
        int withSoftWrap = HtmlWriter.combine(((this.placeholders.hashCode() + i1) * 31 + this.maxLines) * 31, 31, this.softWrap);
        int withOverflow = Bits.hashInt(this.overflow, withSoftWrap, 31);
        int i2 = (this.density.hashCode() + withOverflow) * 31;
        int i3 = (this.layoutDirection.hashCode() + i2) * 31;
        int i4 = (this.fontFamilyResolver.hashCode() + i3) * 31;
        // Long.hashCode mixes both 32-bit halves of constraints, so a change in either half can
        // change the hash.
        return Long.hashCode(this.constraints) + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextLayoutInput(text=");
        sb.append((Object) this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", placeholders=");
        sb.append(this.placeholders);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", softWrap=");
        sb.append(this.softWrap);
        sb.append(", overflow=");
        int i = this.overflow;
        // For example, overflow 2 prints as Ellipsis, while 0 or 4 print as Invalid.
        sb.append((Object) (i != 1 ? i != 2 ? i != 3 ? "Invalid" : "Visible" : "Ellipsis" : "Clip"));
        sb.append(", density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", fontFamilyResolver=");
        sb.append(this.fontFamilyResolver);
        sb.append(", constraints=");
        // Constraints print through PackedConstraints.l rather than as the raw long.
        sb.append((Object) PackedConstraints.l(this.constraints));
        sb.append(')');
        return sb.toString();
    }
}
