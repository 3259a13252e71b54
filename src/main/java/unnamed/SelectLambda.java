package unnamed;

import kotlin.Unit;

/** The click of a choice chip: hands [option] to [onSelect]. */
public final class SelectLambda implements Fn0 {
    public final int kind;
    public final Fn1 onSelect;
    public final Object option;

    public SelectLambda(int kind, Fn1 onSelect, Object option) {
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
