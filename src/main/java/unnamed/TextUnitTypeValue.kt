package unnamed

import androidx.compose.ui.unit.TextUnitType

/** ui-unit's TextUnitType, boxed: [a] is its packed type. */
class TextUnitTypeValue(@JvmField val a: Long) {
	companion object {
		@JvmStatic
		fun a(first: Long, second: Long): Boolean = TextUnitType(first) == TextUnitType(second)
	}
}
