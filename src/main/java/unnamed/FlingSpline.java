package unnamed;

import android.view.ViewConfiguration;

import androidx.compose.animation.FlingCalculator;
import androidx.compose.ui.unit.Density;

/** Compose's FlingCalculator (internal to animation) with the platform's scroll friction. */
public final class FlingSpline {
	private final FlingCalculator calculator;

	public FlingSpline(Density density) {
		calculator = new FlingCalculator(ViewConfiguration.getScrollFriction(), density);
	}

	/** The fling that starts at velocity: its duration (ms), initial velocity and distance. */
	public Info infoFor(float velocity) {
		FlingCalculator.FlingInfo info = calculator.flingInfo(velocity);
		return new Info(info.getDuration(), info.getInitialVelocity(), info.getDistance());
	}

	public static final class Info {
		public final long duration;
		public final float initialVelocity;
		public final float distance;

		public Info(long duration, float initialVelocity, float distance) {
			this.duration = duration;
			this.initialVelocity = initialVelocity;
			this.distance = distance;
		}
	}
}
