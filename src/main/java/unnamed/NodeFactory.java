package unnamed;

import kotlin.jvm.functions.Function0;

/** The factory of a layout node (ComposeUiNode.Constructor) that the composer's createNode calls. */
public final class NodeFactory implements Function0<Object> {

    private final Function0<?> constructor;

    public NodeFactory(Function0<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        return constructor.invoke();
    }
}
