package unnamed;

public final class BlockOp extends ChangeOp {
  /**
   * Shared instance. The constructor arguments go unchanged to ChangeOp.
   */
  public static final BlockOp INSTANCE = new BlockOp(0, 2, 1);

  public BlockOp(int first, int second, int third) {
    super(first, second, third);
  }

  @Override
  public final String getParamName(int index) {
    if (index == 0) {
      return "value";
    }
    if (index == 1) {
      return "block";
    }
    return super.getParamName(index);
  }

  @Override
  public final void execute(Frame frame, Cursor cursor, Environment environment, Trace trace) {
    // Slot 0 holds the value and slot 1 the block, matching getParamName. The block receives the
    // cursor position first, then the value.
    Object value = frame.get(0);
    ((BinaryLambda) frame.get(1)).invoke(cursor.position(), value);
  }
}
