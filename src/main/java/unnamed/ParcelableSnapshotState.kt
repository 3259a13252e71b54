package unnamed

import androidx.compose.runtime.mutableStateOf

/** A snapshot state of [value] under [policy] (ParcelableSnapshotMutableState). */
class ParcelableSnapshotState(value: Any?, policy: StateFactoryTag) : ObservableState(mutableStateOf(value, policy.policy!!))
