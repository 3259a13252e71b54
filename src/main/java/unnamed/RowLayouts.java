/*
 * Builds Row measure policies wrapped in RowPolicy, whose equality follows the wrapped policy. One
 * entry takes the library Composer directly; the other takes the code's Composer wrapper.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** The measure policy of Row. */
public final class RowLayouts {
    private RowLayouts() {
    }

    /** rowMeasurePolicy(arrangement, alignment), remembered while both stay equal. */
    public static RowPolicy measurePolicy(SpacedArrangement arrangement, Alignment.Vertical alignment, Composer composer,
            int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** `rowMeasurePolicy` as CoverAndSettingsContent names it. */
    public static RowPolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, unnamed.Composer composer,
            int changed) {
        // Unwraps the code's Composer to the library composer that rowMeasurePolicy expects.
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, changed));
    }
}
