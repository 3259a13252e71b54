package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.scanmate.app.R

/** The parts of the About screen that ComposeBlock case 0 lays out: its header, a titled row, the licences. */
object AboutRows {
	@JvmStatic
	fun header(changed: Int, composer: Composer) {
		composer.real.call { Text(stringResource(R.string.about_open), style = MaterialTheme.typography.headlineSmall) }
	}

	/** [title] over [content], a composable `() -> Unit`. */
	@JvmStatic
	fun row(title: String, content: Any, composer: Composer, changed: Int) {
		composer.real.call {
			Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
				Text(title, style = MaterialTheme.typography.titleMedium)
				content.lambda<@Composable () -> Unit>()()
			}
		}
	}

	/** The open-source libraries the app is built on (the resources name none). */
	@JvmField
	val licensesContent: @Composable () -> Unit = {
		Text("AndroidX and Jetpack Compose, Kotlin and kotlinx.coroutines, PdfBox-Android, Coil, OkHttp, Okio, Bouncy Castle")
	}
}

/** The link of About row [kind] (0 "a product of", 1 "made by"): a button that hands the kind to [onLink]. */
class AboutRowContent(private val onLink: Function1<Any?, Any?>, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call {
			IconButton(onClick = { onLink.invoke(kind) }) {
				Icon(MiscWidgets.openIcon(), stringResource(if (kind == 0) R.string.about_product_of else R.string.about_made_by))
			}
		}
		return Unit
	}
}
