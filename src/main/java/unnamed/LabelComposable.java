/*
 * Backs a Function2 composable that renders a fixed label in a style picked by kind. Kind 0 hands
 * the label to PlainLabel.show, and kind 2 shows it as plain text. Kind 1 and every other kind
 * show it as bordered, vertically scrolling text in the hint style, differing only in the 320 or
 * 400 value passed in.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final String label;

    /**
     * Always yields kind 0 whatever i is; the three-argument constructor is the one that takes
     * kind from i.
     */
    public LabelComposable(String str, int i) {
        this.kind = 0;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 does not read the changed flags and never skips.
                PlainLabel.show(this.label, composer, AppUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // Redraws unless changed & 3 equals 2 and the composer can skip: changed 2 while
                // skipping jumps to the group end, while changed 3 or 0 draws.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The Material shapes and the text call use composer.real, while the palette
                    // and typography locals are consumed through composer.
                    TextViews.text(this.label, androidx.compose.foundation.layout.a.i(ScrollModifiers.verticalScroll(CoreUtils.border(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a, 0.0f, 320.0f, 1), 1.0f, ((Palette) composer.consume(PaletteLocal.LOCAL)).outline, MaterialTheme.INSTANCE.getShapes(composer.real, 0).getMedium()), ScrollKit.rememberScrollState(composer)), 12.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocals.LOCAL)).hintStyle, composer.real, 0, 0, 65532);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextViews.text(this.label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer.real, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextViews.text(this.label, androidx.compose.foundation.layout.a.i(ScrollModifiers.verticalScroll(CoreUtils.border(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a, 0.0f, 400.0f, 1), 1.0f, ((Palette) composer.consume(PaletteLocal.LOCAL)).outline, MaterialTheme.INSTANCE.getShapes(composer.real, 0).getMedium()), ScrollKit.rememberScrollState(composer)), 12.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocals.LOCAL)).hintStyle, composer.real, 0, 0, 65532);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public LabelComposable(String str, int i, byte b) {
        this.kind = i;
        this.label = str;
    }
}
