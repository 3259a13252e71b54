package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar

/**
 * The settings screen's top bar: its title and a back button that calls [onBack]. The resources have no title for
 * the screen, so it is spelled out here.
 */
class ZeroArgLambda(private val kind: Int, private val onBack: Function0<Any?>) : Function2<Any?, Any?, Any?> {
	@OptIn(ExperimentalMaterial3Api::class)
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call {
			TopAppBar(
				title = { Text("Settings") },
				navigationIcon = {
					IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
				},
			)
		}
		return Unit
	}
}
