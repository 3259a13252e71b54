package unnamed;

/** The when-mapping of SelectionManager's dragged handle: start 1, end 2, cursor 3. */
public final class SelectionHandleMapping {
	public static final int[] $SwitchMap$unnamed$j31 = {3, 1, 2};
}
