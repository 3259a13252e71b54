/*
 * Each method converts its modifiers with UiModifier.library, calls Compose, and wraps the result
 * with UiModifier.of.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** `Composer.materializeModifier(modifier)` and `Modifier.then`. */
public final class ModifierMaterializer {

    private ModifierMaterializer() {
    }

    public static UiModifier materialize(Composer composer, Modifier modifier) {
        // materializeModifier needs the library composer, so the adapter's real composer is passed
        // on.
        return UiModifier.of(ComposedModifierKt.materializeModifier(composer.real, UiModifier.library(modifier)));
    }

    public static UiModifier then(Modifier modifier, Modifier other) {
        return UiModifier.of(UiModifier.library(modifier).then(UiModifier.library(other)));
    }
}
