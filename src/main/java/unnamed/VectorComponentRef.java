/*
 * Wraps a Compose VectorComponent built from a VectorGroup's root GroupComponent, passes its
 * invalidations on to a callback that can be replaced, and draws it into a DrawScope.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.VectorComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** VectorComponent: f its invalidate callback, g its intrinsic colour filter, e draws it. */
public final class VectorComponentRef {
	public final VectorComponent vector;
	public Function0 f;
	public final State g;

	public VectorComponentRef(VectorGroup root) {
		vector = new VectorComponent(root.group);
		// f is read on each invalidation, so a callback set after construction still runs; while f
		// is null, invalidations do nothing.
		vector.setInvalidateCallback$ui_release(() -> {
			if (f != null) {
				f.invoke();
			}
			return Unit.INSTANCE;
		});
		// Each read of g's value asks the component again, so it follows later changes to the
		// filter.
		g = vector::getIntrinsicColorFilter$ui_release;
	}

	public void e(DrawScope scope, float alpha, ColorFilter colorFilter) {
		vector.draw(scope, alpha, colorFilter);
	}
}
