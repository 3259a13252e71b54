/*
 * Bundles what a text field works with (field state, selection, current value, line and read-only
 * flags, transforms, tap and dead-key handlers, a value callback) into one immutable holder.
 * applyEdits runs a batch of edits through the field's edit processor and hands the resulting
 * value to the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CompositionLocals {

	public final FieldState manager;
	public final FieldSelection controller;
	public final TextFieldValueState value;
	public final boolean singleLine;
	public final boolean readOnly;
	public final TransformState transform;
	public final IntTransform keyboard;
	public final TapHandler tapBehavior;
	public final DeadKeyState clipboard;
	public final Spec decoration;
	public final Function1 callbacks;
	public final int maxLines;

	public CompositionLocals(FieldState manager, FieldSelection controller, TextFieldValueState value, boolean singleLine,
			boolean readOnly, TransformState transform, IntTransform keyboard,
			TapHandler tapBehavior, DeadKeyState clipboard, Function1 callbacks, int maxLines) {
		Spec emptyKeyHolder = ImageOps.emptyKeyHolder;
		this.manager = manager;
		this.controller = controller;
		this.value = value;
		this.singleLine = singleLine;
		this.readOnly = readOnly;
		this.transform = transform;
		this.keyboard = keyboard;
		this.tapBehavior = tapBehavior;
		this.clipboard = clipboard;
		// The decoration is never taken from the caller; every instance gets
		// ImageOps.emptyKeyHolder.
		this.decoration = emptyKeyHolder;
		this.callbacks = callbacks;
		this.maxLines = maxLines;
	}

	public final void applyEdits(List editsQueue) {
		EditProcessor state = manager.processor;
		ArrayList fresh = new ArrayList<>(editsQueue);
		// Works on a copy, so the caller's list is left unchanged, and puts a LeadingEdit ahead of
		// every queued edit so the processor applies it first.
		fresh.add(0, new LeadingEdit());
		TextFieldValueState value = state.apply(fresh);
		callbacks.invoke(value);
	}
}
