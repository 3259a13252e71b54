/*
 * Composable content that hands its options, selection, select callback and labeller to
 * ChoiceChips, or skips when the changed bits and the composer allow it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The content of ChoiceFlowRow: a filter chip per option, labelled by [labelOf]. */
public final class FlowContent implements Function3<Object, Composer, Integer, Unit> {
    public final List options;
    public final Object selected;
    public final Function1 onSelect;
    public final Function1 labelOf;
    public final int kind;

    public FlowContent(List options, Object selected, Function1 onSelect, Function1 labelOf, int kind) {
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.labelOf = labelOf;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // Skips only when changed masked with 17 equals 16 and the composer is skipping; for
        // example changed 16 can skip, while 17 or 0 always composes the chips.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppUtilsContentKt.ChoiceChips(options, selected, onSelect, labelOf, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
