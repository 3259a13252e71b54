package unnamed

import kotlinx.coroutines.CoroutineScope

/** A CoroutineScope as CoverAndSettingsContent types it. */
interface TaskScope : CoroutineScope
