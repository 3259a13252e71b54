package unnamed

/** A compose State as MixedUtils types it (collectAsState's result). */
interface MutableState : MutableValueState
