package unnamed;

/**
 * Shared single instance. Executing it advances the editor by zero, so the slots are left
 * unchanged.
 */
public final class ZeroSpacing extends SlotOperation {
    public static final ZeroSpacing INSTANCE = new ZeroSpacing(0, 0, 3);

    @Override
    public final void execute(OperationArguments arguments, NodeApplier applier, SlotEditor editor, RememberTracker tracker) {
        editor.advanceBy(0);
    }

    public ZeroSpacing(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
