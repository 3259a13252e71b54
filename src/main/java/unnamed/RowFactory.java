/*
 * Gives callers that hold the code's Composer wrapper Row's measure policy, passing the wrapper's
 * real composer to the library and casting its result.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.Alignment;

/** `rowMeasurePolicy(horizontalArrangement, verticalAlignment)`, the measure policy of Row. */
public final class RowFactory {

    /**
     * Private: the class only holds static helpers.
     */
    private RowFactory() {
    }

    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, changed);
    }
}
