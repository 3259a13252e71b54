/*
 * Reads the current value of one MutableState on every invoke and shapes it by kind: 0 returns the
 * Boolean, 1 and 3 wrap a stored Function1 in BlockNode or LibraryBlockNode, 2 calls a stored
 * Function0 and returns its result, and any other kind returns the value cast to dm2.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final MutableState source;

    public ValueProvider(MutableState source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        State source = this.source;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) source.getValue();
                bool.booleanValue();
                return bool;
            case 1:
                return new BlockNode((Function1) source.getValue());
            case 2:
                return (th1) ((Function0) source.getValue()).invoke();
            case 3:
                return new LibraryBlockNode((Function1) source.getValue());
            default:
                return (dm2) source.getValue();
        }
    }
}
