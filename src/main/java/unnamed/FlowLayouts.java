package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** foundation-layout FlowRow in the form R8 left. */
public final class FlowLayouts {
    private FlowLayouts() {
    }

    /** FlowRow([modifier], horizontalArrangement = spacedBy([spacing] dp), content = [content]). */
    public static void flowRow(Modifier modifier, float spacing, Function3 content, Composer composer, int changed) {
        FlowLayoutsKt.spacedFlowRow(modifier, spacing, content, composer, 0);
    }
}
