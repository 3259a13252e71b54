package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The parent SaveableStateRegistry as MixedUtils types it. */
class SaveableRegistry(@JvmField val registry: SaveableStateRegistry?)
