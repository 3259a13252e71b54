/*
 * Change operation with a value slot and a block slot. Applying it calls the stored two-argument
 * function with the applier's current node and the stored value.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import kotlin.jvm.functions.Function2;

public final class BlockOp extends ChangeOperation {
  public static final BlockOp INSTANCE = new BlockOp(0, 2, 1);

  public BlockOp(int first, int second, int third) {
    super(first, second, third);
  }

  @Override
  public final String slotName(int index) {
    if (index == 0) {
      return "value";
    }
    if (index == 1) {
      return "block";
    }
    return super.slotName(index);
  }

  @Override
  public final void apply(OperationArgs frame, SlotEditor environment, Applier cursor, RememberTracker trace) {
    // Slot 0 holds the value and slot 1 the block, which are the names slotName reports for them.
    Object value = frame.getObject(0);
    ((Function2) frame.getObject(1)).invoke(cursor.getCurrent(), value);
  }
}
