/*
 * Keeps the arguments of one ToolOptionsPanel call so the composition can run it again with a new
 * composer. The stored tool, options and callback are passed back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart of AppUtils.ToolOptionsPanel with its caller's flags. */
public final class PanelRestart implements Function2<Composer, Integer, Unit> {
    public final ConversionKind tool;
    public final ToolOptions options;
    public final Function1 onChange;
    public final int changed;
    public final int kind;

    public PanelRestart(ConversionKind tool, ToolOptions options, Function1 onChange, int changed, int kind) {
        this.tool = tool;
        this.options = options;
        this.onChange = onChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // Bit 0 is set on the caller's stored changed flags, then updateChangedFlags adjusts them
        // for this recomposition.
        AppUtils.ToolOptionsPanel(tool, options, onChange, composer, AppUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
