/*
 * A change operation that, when applied, calls the Function1 held in object slot 0 with object
 * slot 1 as its argument; the editor, applier and tracker are not used. slotName labels those two
 * slots and defers to the base class for any other index.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import kotlin.jvm.functions.Function1;

public final class CompositionAnchorSlot extends ChangeOperation {
    public static final CompositionAnchorSlot INSTANCE = new CompositionAnchorSlot(0, 2, 1);

    @Override
    public final void apply(OperationArgs args, SlotEditor editor, Applier applier, RememberTracker tracker) {
        ((Function1) args.getObject(0)).invoke(args.getObject(1));
    }

    @Override
    public final String slotName(int i) {
        if (i == 0) {
            return "anchor";
        }
        if (i == 1) {
            return "composition";
        }
        return super.slotName(i);
    }

    public CompositionAnchorSlot(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
