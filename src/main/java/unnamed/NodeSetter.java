package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One of ComposeUiNode's property setters (`node.setter(value)`), with adapter values handed on unwrapped. */
public final class NodeSetter implements NodeFunction {

    @SuppressWarnings("rawtypes")
    private final Function2 setter;

    @SuppressWarnings("rawtypes")
    public NodeSetter(Function2 setter) {
        this.setter = setter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object node, Object value) {
        setter.invoke(node, Unwrappable.valueOf(value));
        return Unit.INSTANCE;
    }

    /** Where `Arrangement.spacedBy(space)` puts its block in extra room: at the start. */
    public static final Function2 spacingAlignment = NodeFunction.arrangementAlignment;
}
