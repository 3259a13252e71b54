package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The holder of `ComposeUiNode.Companion` as CoverAndSettingsContent names it. */
public final class UiNodes {

    private UiNodes() {
    }

    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
