package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/** The two-argument lambdas of Compose layout: node setters and the alignment of a spaced arrangement. */
public interface LayoutLambda extends Function2<Object, Object, Object> {

    /** The alignment of Arrangement.spacedBy(space): children packed at the start. */
    LayoutLambda HORIZONTAL_ALIGN = (size, layoutDirection) -> Alignment.Companion.getStart()
            .align(0, (Integer) size, (LayoutDirection) layoutDirection);
}
