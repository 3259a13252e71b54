package unnamed

import androidx.compose.material3.Text
import com.scanmate.app.core.database.PageFilter

/** The label of a default-filter chip (the resources have no filter names, so they are spelled out here). */
class ModeLabelContent(private val filter: PageFilter, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		val label = when (filter) {
			PageFilter.AUTO -> "Auto"
			PageFilter.ORIGINAL -> "Original"
			PageFilter.GRAYSCALE -> "Greyscale"
			PageFilter.BLACK_WHITE -> "Black & white"
		}
		Composer.of(composer).real.call { Text(label) }
		return Unit
	}
}
