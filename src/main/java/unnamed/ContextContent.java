/*
 * A one-parameter composable block that shows the info sheet's body for the stored message and
 * context, or skips its group.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The content of AppUtils.InfoSheet: [message] and a copy action. */
public final class ContextContent implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final String message;
    public final Context context;

    public ContextContent(int kind, String message, Context context) {
        this.kind = kind;
        this.message = message;
        this.context = context;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // Skips only when the flags masked with 17 equal 16 and the composer allows skipping;
        // every other value composes the body again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppUtilsContentKt.InfoSheetBody(message, context, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
