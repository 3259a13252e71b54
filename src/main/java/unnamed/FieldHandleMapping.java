package unnamed;

/** The when-mapping of the text field's dragged handle: cursor 1, start 2, end 3. */
public final class FieldHandleMapping {
	public static final int[] $SwitchMap$unnamed$j31 = {1, 2, 3};
}
