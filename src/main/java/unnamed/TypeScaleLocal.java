/*
 * A composition local whose default comes from LocalTypography, so it follows the theme's
 * Typography unless something provides it directly.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme's Typography (LocalTypography) as the code's TypeScale. */
public final class TypeScaleLocal {
    /**
     * With no provider, this lambda builds a TypeScale from the Typography current where the local
     * is read.
     */
    public static final ProvidableCompositionLocal<TypeScale> LOCAL = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypeScale(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private TypeScaleLocal() {
    }
}
