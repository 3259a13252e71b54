package unnamed

import androidx.compose.material3.SegmentedButtonDefaults

/** A segmented button's default icon, `SegmentedButtonDefaults.Icon(active)`: a check mark while selected. */
class DisabledLambda(private val active: Boolean) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call { SegmentedButtonDefaults.Icon(active) }
		return Unit
	}
}
