/*
 * A composable block that either skips its group or draws the OCR confirm button with the caller's
 * callback and the shared selection state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The confirm button of the OCR language dialog: hands the chosen language to [onConfirm]. */
public final class ConfirmContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Function1 onConfirm;
    public final MutableValue selection;

    public ConfirmContent(int kind, Function1 onConfirm, MutableValue selection) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.selection = selection;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips only when the low two flag bits equal 2 and the composer allows skipping; any
        // other flags draw the button again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Flags of 0 leave the button to compare its own arguments.
            AppUtilsContentKt.OcrConfirmButton(onConfirm, selection, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
