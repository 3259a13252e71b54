/*
 * Runs Compose calls for the code's Composer wrapper inside composer.real.call, and wraps library
 * state in the code's own state types.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource

/** `rememberSaveable(inputs, saver, init)` and `stringResource(id)`. */
object MutableStateFactory {
	/**
	 * The inputs are spread as rememberSaveable's keys, so when any of them changes the value is
	 * made afresh by init; saver and init are cast unchecked to the library's types.
	 */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun rememberSaveable(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, mask: Int): Any? =
		composer.real.call { rememberSaveable<Any>(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

	@JvmStatic
	fun stringResource(id: Int, composer: Composer): String = composer.real.call { stringResource(id) }

	@JvmStatic
	fun stringResource(id: Int, formatArgs: Array<Any>, composer: Composer): String =
		composer.real.call { androidx.compose.ui.res.stringResource(id, *formatArgs) }

	/**
	 * The policy is read with !!, so a tag without one throws NullPointerException.
	 */
	@JvmStatic
	fun mutableStateOf(value: Any?, policy: StateFactoryTag): ObservableState = ObservableState(androidx.compose.runtime.mutableStateOf(value, policy.policy!!))

	/** "Page n" for the page of index [page]. */
	@JvmStatic
	fun pageLabel(page: Int, composer: Composer): String = stringResource(com.scanmate.app.R.string.page_label, arrayOf(page + 1), composer)

	/** `mutableStateOf(value, policy)`. */
	@JvmStatic
	fun createState(value: Any?, policy: StateFactoryTag): ParcelableSnapshotState = ParcelableSnapshotState(value, policy)

	@JvmStatic
	fun create(value: Any?, policy: StateFactoryTag): ParcelableSnapshotState = createState(value, policy)
}
