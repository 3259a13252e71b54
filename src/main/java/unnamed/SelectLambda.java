package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The click of a choice (chip, swatch, theme button): hands [option] to [onSelect]. */
public final class SelectLambda implements Function0<Object> {
    public final int kind;
    public final Function1<Object, Object> onSelect;
    public final Object option;

    public SelectLambda(int kind, Function1<Object, Object> onSelect, Object option) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.option = option;
    }

    /** A choice that puts [option] into [state]. */
    public SelectLambda(int kind, Object option, ValueState state) {
        this(kind, value -> {
            ((MutableValueState) state).setValue(value);
            return Unit.INSTANCE;
        }, option);
    }

    /** The page action of the review screen: hands the selected page of [pageConfig] (null when none) to [onPage]. */
    public SelectLambda(ValueState pageConfig, Function1 onPage) {
        this(-1, (Function1<Object, Object>) onPage, (Object) pageConfig);
    }

    @Override
    public Object invoke() {
        onSelect.invoke(kind == -1 ? ((DocumentDetailState) ((ValueState) option).getValue()).singleItem() : option);
        return Unit.INSTANCE;
    }
}
