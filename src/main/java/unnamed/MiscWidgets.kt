package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.scanmate.app.R

/** The settings widgets that MixedUtils does not have. */
object MiscWidgets {
	/** A section the settings screen shows between the default filter and the naming template; its content is not in the code. */
	@JvmStatic
	fun extraSection(changed: Int, composer: Composer) {
	}

	/**
	 * The naming template of new documents' titles: a field over a draft of [template] (kept while typing, taken
	 * afresh when the stored template changes); each edit is handed to [onChange].
	 */
	@JvmStatic
	fun optionPicker(template: String, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
		composer.real.call {
			var draft by remember(template) { mutableStateOf(template) }
			OutlinedTextField(
				value = draft,
				onValueChange = {
					draft = it
					onChange.invoke(it)
				},
				modifier = Modifier.fillMaxWidth(),
				label = { Text(stringResource(R.string.file_name)) },
				singleLine = true,
			)
		}
	}

	/** The arrow at the end of the About row. */
	@JvmStatic
	fun openIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
