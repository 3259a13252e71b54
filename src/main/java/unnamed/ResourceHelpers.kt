package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource

/** `stringResource(id)` and `mutableStateOf(value, policy)` as CoverAndSettingsContent names them. */
object ResourceHelpers {
	@JvmStatic
	fun string(id: Int, composer: Composer): String = composer.real.call { stringResource(id) }

	@JvmStatic
	fun mutableState(value: Any?, policy: EqualityPolicy): MutableValueState = StateRef(mutableStateOf(value, policy.policy))
}
