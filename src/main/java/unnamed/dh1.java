package unnamed;

import kotlin.ranges.RangesKt;

public final class dh1 {
	/** The range from start up to end, exclusive (Kotlin's until). */
	public static IntRangeValue X(int start, int end) {
		return new IntRangeValue(RangesKt.until(start, end));
	}

	/** modifier.navigationBarsPadding(). */
	public static UiModifier P(androidx.compose.ui.Modifier modifier) {
		return EditorNames.navigationBarsPadding(modifier);
	}

	/** value.coerceIn(min, max). */
	public static float u(float value, float min, float max) {
		return RangesKt.coerceIn(value, min, max);
	}
}
