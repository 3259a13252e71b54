/*
 * Lets a spec implement only a, which vectorizes against a wrapped converter. The default
 * vectorize wraps the library converter in ConverterRef and unwraps the resulting spec.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/** animation-core's AnimationSpec: a vectorizes it for a converter. */
public interface AnimationSpecRef extends AnimationSpec {
	VectorizedSpec a(ConverterRef converter);

	@Override
	default VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
		return a(new ConverterRef(converter)).spec;
	}
}
