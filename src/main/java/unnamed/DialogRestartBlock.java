package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart of AppUtils.OcrLanguageDialog with its caller's flags. */
public final class DialogRestartBlock implements Function2<Composer, Integer, Unit> {
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final int changed;
    public final int kind;

    public DialogRestartBlock(Function0 onDismiss, Function1 onConfirm, int changed, int kind) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        AppUtils.OcrLanguageDialog(onDismiss, onConfirm, composer, AppUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
