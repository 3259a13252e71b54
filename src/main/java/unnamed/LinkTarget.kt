package unnamed

import androidx.compose.ui.text.LinkAnnotation

/** ui-text's LinkAnnotation that a ClickableLinkSpan opens. */
class LinkTarget(@JvmField val annotation: LinkAnnotation)
