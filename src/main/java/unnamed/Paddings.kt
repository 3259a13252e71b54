package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults

/** material3 ButtonDefaults: the minimum button size (dp) and the text button's content padding. */
object Paddings {
	@JvmField
	val minWidth: Float = ButtonDefaults.MinWidth.value

	@JvmField
	val minHeight: Float = ButtonDefaults.MinHeight.value

	@JvmField
	val toolbarPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding
}
