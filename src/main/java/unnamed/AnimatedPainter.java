/*
 * Draws a vector component through painterWrapper, using an alpha and color filter stored locally
 * by d and e. h reports the size held in sizeState. i mirrors the drawing when flipState is true
 * and the layout is right-to-left. After each draw, i copies the frame state's current value into
 * currentFrame.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.unit.LayoutDirection;

public final class AnimatedPainter extends PainterRef {
	public ColorFilter painter;
	public final ParcelableSnapshotState sizeState;
	public final ParcelableSnapshotState flipState;
	public final VectorComponentRef painterWrapper;
	public final IntStateRef frameState;
	public float alpha;
	public int currentFrame;

	@Override
	public final boolean d(float alpha) {
		this.alpha = alpha;
		return true;
	}

	@Override
	public final boolean e(ColorFilter colorFilter) {
		this.painter = colorFilter;
		return true;
	}

	@Override
	public final long h() {
		return ((Size2) this.sizeState.getValue()).packedSize;
	}

	@Override
	public final void i(PainterDrawScope scope) {
		st canvas = scope.h;
		ColorFilter colorFilter = this.painter;
		VectorComponentRef wrapper = this.painterWrapper;
		if (colorFilter == null) {
			// A filter set through e takes priority; only while none is set does the wrapper's own
			// filter state supply one.
			colorFilter = (ColorFilter) wrapper.g.getValue();
		}

		if ((Boolean) this.flipState.getValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
			long size = canvas.T();
			eg drawContext = canvas.i;
			long previousSize = drawContext.x();
			// Saving before scaling lets the finally block undo the mirror with the size captured
			// above, even if drawing throws.
			drawContext.q().save();

			try {
				// mirror horizontally for right-to-left layouts
				((Writer) drawContext.i).scale(-1.0F, 1.0F, size);
				wrapper.e(scope, alpha, colorFilter);
			} finally {
				StringUtils.restoreTransform(drawContext, previousSize);
			}
		} else {
			wrapper.e(scope, alpha, colorFilter);
		}

		// Recorded after every draw, whether or not it was mirrored.
		this.currentFrame = this.frameState.h();
	}

	public AnimatedPainter(VectorGroup drawable) {
		this.sizeState = MutableStateFactory.create(new Size2(0L), StateFactoryTag.DEFAULT);
		this.flipState = MutableStateFactory.create(Boolean.FALSE, StateFactoryTag.DEFAULT);
		VectorComponentRef wrapper = new VectorComponentRef(drawable);
		wrapper.f = new uw1(this, 21);
		this.painterWrapper = wrapper;
		this.frameState = ci1.y(0);
		this.alpha = 1.0F;
		// Starts at -1 while frameState starts at 0, so the two differ until the first draw.
		this.currentFrame = -1;
	}
}
