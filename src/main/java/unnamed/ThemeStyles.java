/*
 * Reads material3's MaterialTheme.typography from a composer and wraps chosen styles in
 * TextStyleData. localTypography builds the code's three-style Typography on each read.
 * styleForToken turns a one-based index into TypographyKeyTokens.values() into the matching
 * Typography style, so the enum's declaration order decides which number means which style.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.tokens.TypographyKeyTokens;

/** The theme's typography (material3 LocalTypography) and the style of a typography token. */
public final class ThemeStyles {

    /**
     * Only static members; never instantiated.
     */
    private ThemeStyles() {
    }

    /** Caption, body and title styles: labelMedium, bodyLarge and titleMedium of MaterialTheme.typography. */
    public static final ComposedLocal localTypography = new ComposedLocal() {
        // Each read builds new wrapper objects, so no two reads return the same instance.
        @Override
        public Object read(androidx.compose.runtime.Composer composer) {
            // The 0 is the changed-flags argument of the composable typography getter.
            androidx.compose.material3.Typography typography = MaterialTheme.INSTANCE.getTypography(composer, 0);
            return new Typography(new TextStyleData(typography.getLabelMedium()), new TextStyleData(typography.getBodyLarge()),
                    new TextStyleData(typography.getTitleMedium()));
        }
    };

    /** The style of TypographyKeyTokens entry [token] - 1 (10 is LabelLarge). */
    public static TextStyleData styleForToken(int token, Composer composer) {
        // composer.real is the library composer behind the code's Composer wrapper.
        androidx.compose.material3.Typography typography = MaterialTheme.INSTANCE.getTypography(composer.real, 0);
        // token is one-based: 1 selects the enum's first constant. A value of 0, or one past the
        // constant count, throws ArrayIndexOutOfBoundsException before the switch runs.
        switch (TypographyKeyTokens.values()[token - 1]) {
            case BodyLarge: return new TextStyleData(typography.getBodyLarge());
            case BodyMedium: return new TextStyleData(typography.getBodyMedium());
            case BodySmall: return new TextStyleData(typography.getBodySmall());
            case DisplayLarge: return new TextStyleData(typography.getDisplayLarge());
            case DisplayMedium: return new TextStyleData(typography.getDisplayMedium());
            case DisplaySmall: return new TextStyleData(typography.getDisplaySmall());
            case HeadlineLarge: return new TextStyleData(typography.getHeadlineLarge());
            case HeadlineMedium: return new TextStyleData(typography.getHeadlineMedium());
            case HeadlineSmall: return new TextStyleData(typography.getHeadlineSmall());
            case LabelLarge: return new TextStyleData(typography.getLabelLarge());
            case LabelMedium: return new TextStyleData(typography.getLabelMedium());
            case LabelSmall: return new TextStyleData(typography.getLabelSmall());
            case TitleLarge: return new TextStyleData(typography.getTitleLarge());
            case TitleMedium: return new TextStyleData(typography.getTitleMedium());
            // Every constant without its own case, TitleSmall included, resolves here.
            default: return new TextStyleData(typography.getTitleSmall());
        }
    }
}
