package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The factory of a layout node that Composer.createNode calls: ComposeUiNode.Constructor. */
public interface NodeConstructor extends Function0<ComposeUiNode> {
}
