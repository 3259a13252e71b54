/*
 * Gets Column's measure policy from foundation-layout's columnMeasurePolicy, passing the
 * underlying composer, and wraps it as a ColumnPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** `columnMeasurePolicy` as CoverAndSettingsContent names it. */
public final class ColumnLayouts {

    private ColumnLayouts() {
    }

    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // No remembering is done here as in ColumnFactory, so any caching is left to the library
        // call.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.real, changed));
    }
}
