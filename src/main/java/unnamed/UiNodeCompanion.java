package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The holder of `ComposeUiNode.Companion`, which Layout touches before it reads the setters. */
public final class UiNodeCompanion {

    private UiNodeCompanion() {
    }

    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
}
