package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/** ui-unit's Density. */
interface lf0 : Density

/** ui-text's TextStyle. */
class b93(@JvmField val style: TextStyle)

/** ui-text's FontFamily.Resolver. */
class FontFamilyResolver(@JvmField val resolver: FontFamily.Resolver)

/** ui-unit's Constraints on packed values: b compares two, l prints one. */
object i30 {
	@JvmStatic
	fun b(first: Long, second: Long): Boolean = Constraints(first) == Constraints(second)

	@JvmStatic
	fun l(constraints: Long): String = Constraints(constraints).toString()
}
