package unnamed

import androidx.compose.material3.Text

/** A page's label ("Page n") in the page manager. */
object PageLabels {
	@JvmStatic
	fun show(page: Int, composer: Composer) = composer.real.call { Text(androidx.compose.ui.res.stringResource(com.scanmate.app.R.string.page_label, page + 1)) }
}
