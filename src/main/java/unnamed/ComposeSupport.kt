package unnamed

import androidx.compose.foundation.border
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.scanmate.app.R

/** Helpers and the fixed button and field labels of CoverAndSettingsContent. */
object ComposeSupport {
	/** stringResource(id): the string of resource [id] in the current configuration. */
	@OptIn(InternalComposeApi::class)
	@JvmStatic
	fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String {
		composer.consume(LocalConfiguration)
		return composer.consume(LocalContext).resources.getString(id)
	}

	/** mutableStateOf(value, policy), as the code's MutableValue. */
	@JvmStatic
	fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableValue = MutableValue(mutableStateOf(value, policy))

	@JvmStatic
	fun areEqual(a: Any?, b: Any?): Boolean = a == b

	@JvmStatic
	fun listOf(elements: Array<Int>): List<Int> = elements.toList()

	/** `modifier.border(width, color, shape)`. */
	@JvmStatic
	fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): UiModifier =
		UiModifier.of(UiModifier.library(modifier).border(width.dp, Color(color.toULong()), shape))

	/** The save button of the profile. */
	@JvmField
	val profileActionLabel = label(-1_700_000_001) { Text(stringResource(R.string.action_save)) }

	/** The label of the default-author field (the resources have none for it). */
	@JvmField
	val pathFieldLabel = label(-1_700_000_002) { Text("Default author") }

	/** The cover editor's button that renders the preview. */
	@JvmField
	val primaryActionLabel = label(-1_700_000_003) { Text("Preview") }

	/** The cover editor's button that renders the cover and uses it. */
	@JvmField
	val secondaryActionLabel = label(-1_700_000_004) { Text(stringResource(R.string.action_save)) }

	/** The cover editor's button for an existing cover file. */
	@JvmField
	val openFileLabel = label(-1_700_000_005) { Text(stringResource(R.string.open_pdf)) }

	/** The cover editor's button that removes the logo. */
	@JvmField
	val removeAssetLabel = label(-1_700_000_006) { Text("Remove logo") }

	private fun label(key: Int, content: @androidx.compose.runtime.Composable () -> Unit) = ComposableLambda(key, content, true)
}
