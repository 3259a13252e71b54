package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.scanmate.app.R

/** A colour helper and the labels of the tool option fields. */
object UiDefaults {
	/** Color([argb]) as its packed value. */
	@JvmStatic
	fun colorOf(argb: Int) = Color(argb).value.toLong()

	@JvmField
	val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.field_password)) }

	@JvmField
	val watermarkLabel: @Composable () -> Unit = { Text(stringResource(R.string.field_watermark_text)) }

	@JvmField
	val titleLabel: @Composable () -> Unit = { Text(stringResource(R.string.field_title)) }

	@JvmField
	val authorLabel: @Composable () -> Unit = { Text(stringResource(R.string.field_author)) }
}
