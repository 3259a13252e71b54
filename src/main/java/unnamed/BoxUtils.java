/*
 * Returns foundation-layout's Box measure policy, unwrapped; when propagateMinConstraints is true,
 * the incoming minimum constraints are passed on to the children.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** `maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)`, the measure policy of Box. */
public final class BoxUtils {

    private BoxUtils() {
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
