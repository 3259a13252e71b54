/*
 * Wraps ComposeUiNode.Companion's node constructor and property setters once, at class load, so
 * Java layout code can hand them to the composer's createNode and node-update calls.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** `ComposeUiNode.Companion`: the node constructor and the property setters that Layout applies. */
public final class ComposeNode {

    private ComposeNode() {
    }

    public static final NodeFactory constructor = new NodeFactory(ComposeUiNode.Companion.getConstructor());

    public static final NodeFunction setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());

    /**
     * Sets the node's resolved composition locals through setResolvedCompositionLocals.
     */
    public static final NodeFunction setLocalMap = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());

    public static final NodeFunction setCompositeKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    public static final NodeFunction setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
}
