package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The click of a choice (chip, swatch, theme button): hands [option] to [onSelect]. */
public final class SelectLambda implements Fn0, ZeroArgFunction {
    public final int kind;
    public final Function1<Object, Object> onSelect;
    public final Object option;

    public SelectLambda(int kind, Function1<Object, Object> onSelect, Object option) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(option);
        return Unit.INSTANCE;
    }
}
