/*
 * Composable lambda showing one line of text. LOCK_PDF picks the lock hint string and any other
 * tool picks the unlock hint. The string is drawn through TextViews.text.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.scanmate.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The supporting text under the password field: what the password of [tool] is for. */
public final class ToolContent implements Function2<Composer, Integer, Unit> {
    public final ConversionKind tool;
    public final int kind;

    public ToolContent(ConversionKind tool, int kind) {
        this.tool = tool;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // (changed & 3) == 2 marks no changed input; while the composer is skipping, the earlier
        // output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int textRes = tool == ConversionKind.LOCK_PDF ? R.string.password_lock_hint : R.string.password_unlock_hint;
            // Mask 131070 sets bits 1 to 16, so every argument except the text takes its default.
            // The zeros and nulls passed here are never read.
            TextViews.text(ComposeSupport.stringResource(textRes, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
