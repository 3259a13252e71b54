package unnamed;

import androidx.compose.animation.AndroidFlingSpline;

/** Compose's AndroidFlingSpline (internal to animation). */
public final class SplineCurve {
	/** The spline at time (0..1 of the fling). */
	public static Point sample(float time) {
		return new Point(AndroidFlingSpline.INSTANCE.flingPosition(time).getVelocityCoefficient());
	}

	public static final class Point {
		public final float velocity;

		public Point(float velocity) {
			this.velocity = velocity;
		}
	}
}
