/*
 * Gets foundation-layout's Box measure policy for an alignment and min-constraint flag, and wraps
 * it in a MeasurePolicyRef.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** `maybeCachedBoxMeasurePolicy` as CoverAndSettingsContent names it. */
public final class BoxLayouts {

    private BoxLayouts() {
    }

    public static MeasurePolicyRef boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicyRef(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
