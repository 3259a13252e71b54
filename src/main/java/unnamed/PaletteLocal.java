/*
 * Provides a Palette composition local whose default comes from the material3 color scheme.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme's ColorScheme (LocalColorScheme) as the code's Palette. */
public final class PaletteLocal {
    /**
     * Without a provider, each read builds a new Palette from the scheme in scope.
     */
    public static final ProvidableCompositionLocal<Palette> LOCAL = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Palette(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private PaletteLocal() {
    }
}
