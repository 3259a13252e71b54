/*
 * A shared ChangeOperation whose apply only calls advanceBy(0) on the slot editor and leaves the
 * applier and tracker untouched.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class ZeroSpacing extends ChangeOperation {
    public static final ZeroSpacing INSTANCE = new ZeroSpacing(0, 0, 3);

    @Override
    public final void apply(OperationArgs arguments, SlotEditor editor, Applier applier, RememberTracker tracker) {
        editor.advanceBy(0);
    }

    public ZeroSpacing(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
