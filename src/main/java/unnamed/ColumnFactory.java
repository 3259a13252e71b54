/*
 * Remembers Column's measure policy in the composer's slot, and rebuilds it only when the
 * arrangement or alignment changes or no policy is stored yet.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** `columnMeasurePolicy(verticalArrangement, horizontalAlignment)`, the measure policy of Column, remembered for its two keys. */
public final class ColumnFactory {

    private ColumnFactory() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Uses | rather than || so both changed calls run every time, whatever the first one
        // returns.
        boolean invalid = composer.changed(arrangement) | composer.changed(alignment);
        Object policy = composer.rememberedValue();
        if (invalid || policy == ComposerCompanion.empty) {
            // The alignment must unwrap to a BiasAlignment.Horizontal, or the cast in
            // HorizontalAlignment.of fails.
            policy = new ColumnMeasurePolicy(new VerticalArrangement(arrangement), HorizontalAlignment.of(alignment));
            composer.updateRememberedValue(policy);
        }
        return (ColumnMeasurePolicy) policy;
    }
}
