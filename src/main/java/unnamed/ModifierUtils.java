package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier steps of Compose's Layout. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** materializeModifier: [modifier] with its composed parts built in this composition. */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return UiModifier.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
