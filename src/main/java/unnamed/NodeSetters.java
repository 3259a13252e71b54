/*
 * Static handles on ComposeUiNode.Companion's node constructor and property setters for Layout's
 * node creation and updates; the setters are fetched once, at class load.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** What Compose's Layout writes into a new or reused node (ComposeUiNode.Companion). */
public final class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2 SET_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * Adapted to LayoutLambda by casting node to ComposeUiNode and keyHash to Integer; other types
     * throw ClassCastException.
     */
    public static final LayoutLambda SET_KEY_HASH = (node, keyHash) -> ComposeUiNode.Companion.getSetCompositeKeyHash()
            .invoke((ComposeUiNode) node, (Integer) keyHash);
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    private NodeSetters() {
    }
}
