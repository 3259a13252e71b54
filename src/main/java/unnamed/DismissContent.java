package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The cancel button of the OCR language dialog. */
public final class DismissContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Function0 onDismiss;

    public DismissContent(int kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppUtilsContentKt.OcrDismissButton(onDismiss, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
