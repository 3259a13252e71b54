/*
 * A composable lambda for the OCR language dialog's body. Each call either skips or draws
 * OcrLanguageBody over the shared selection.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The body of the OCR language dialog: the language picker over [selection]. */
public final class BodyContent implements Function2<Composer, Integer, Unit> {
    public final MutableValue selection;
    public final int kind;

    public BodyContent(MutableValue selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed are 2 and the composer allows skipping, the previous
        // output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppUtilsContentKt.OcrLanguageBody(selection, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
