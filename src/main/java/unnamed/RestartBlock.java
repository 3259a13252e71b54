/*
 * Re-invokes a choice picker with its stored arguments when its recompose scope restarts; label is
 * cast to Function3 for the chip row, Function1 for the flow row.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The restart of a choice picker by [kind]: 1 ChoiceChipRow, 2 ChoiceFlowRow, with its caller's flags. */
public final class RestartBlock implements Function2<Composer, Integer, Unit> {
    public final List options;
    public final Object selected;
    public final Function1 onSelect;
    /**
     * The label's function type depends on kind; a mismatch fails the cast in invoke.
     */
    public final Object label;
    public final int changed;
    public final int kind;

    public RestartBlock(List options, Object selected, Function1 onSelect, Object label, int changed, int kind) {
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.label = label;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Ignores flags; passes the stored changed with bit 0 set through updateChangedFlags.
     */
    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // Any kind other than 1, not only 2, reaches ChoiceFlowRow.
        if (kind == 1) {
            AppUtils.ChoiceChipRow(options, selected, onSelect, (Function3) label, composer,
                    AppUtils.updateChangedFlags(changed | 1));
        } else {
            AppUtils.ChoiceFlowRow(options, selected, onSelect, (Function1) label, composer,
                    AppUtils.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
