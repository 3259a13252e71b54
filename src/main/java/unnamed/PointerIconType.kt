package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

/** compose-ui's PointerIcon. */
interface PointerIconType : PointerIcon

/** A system pointer icon by its Android [type]. */
class SystemIcon(@JvmField val type: Int) : PointerIconType
