/*
 * Passes a Spacer call on to EditorNames and wraps Compose's Box measure policy for a given
 * alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Spacer and the Box measure policy. */
public final class jn {
	public static void a(Modifier modifier, EditorComposer composer, int changed) {
		EditorNames.spacer(modifier, composer);
	}

	/**
	 * Compose may return a cached policy for common pairs of alignment and flag.
	 */
	public static MeasurePolicyRef e(Alignment alignment, boolean propagateMinConstraints) {
		return new MeasurePolicyRef(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
	}
}
