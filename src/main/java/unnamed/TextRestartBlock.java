/*
 * Replays AppUtils.InfoSheet with the message and dismiss callback it stored, when Compose invokes
 * it again with a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart of AppUtils.InfoSheet with its caller's flags. */
public final class TextRestartBlock implements Function2<Composer, Integer, Unit> {
    public final String message;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public TextRestartBlock(String message, Function0 onDismiss, int changed, int kind) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The stored changed bits, with bit 0 forced on, go through updateChangedFlags before the
        // call. For example, changed 6 becomes 7.
        AppUtils.InfoSheet(message, onDismiss, composer, AppUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
