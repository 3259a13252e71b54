package unnamed

import androidx.compose.runtime.mutableStateOf

/** A snapshot state of [value] under [policy] (ParcelableSnapshotMutableState). */
class MutableState2(value: Any?, policy: StateFactoryTag) : ObservableState(mutableStateOf(value, policy.policy!!))
