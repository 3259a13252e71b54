/*
 * Redraws one text when Compose restarts it. Kind 8 draws AppUtils.HintText and any other kind
 * draws AppUtils.SectionLabel, both with the stored text resource.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of a text by [kind]: 8 HintText, 9 SectionLabel, with its caller's flags. */
public final class IntRestartBlock implements Function2<Composer, Integer, Unit> {
    public final int textRes;
    public final int changed;
    public final int kind;

    public IntRestartBlock(int textRes, int changed, int kind) {
        this.textRes = textRes;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The flags argument is ignored. The stored caller flags, with the lowest bit set, go
        // through updateChangedFlags instead.
        if (kind == 8) {
            AppUtils.HintText(textRes, composer, AppUtils.updateChangedFlags(changed | 1));
        } else {
            AppUtils.SectionLabel(textRes, composer, AppUtils.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
