package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable blocks of AppUtils by [kind]: 2 the label of a choice chip ([first] the label function,
 * [second] the option); 3 the restart of OcrLanguageOption and 4 that of OcrLanguagePicker, with
 * [first] and [second] their arguments and [changed] their caller's flags.
 */
public final class ContentBlock implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final int changed;
    public final int kind;
    public final Object second;

    public ContentBlock(Object first, int changed, int kind, Object second) {
        this.first = first;
        this.changed = changed;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 2:
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = (String) ((Function3) first).invoke(second, unnamed.Composer.of(composer), 0);
                    TextViews.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                break;
            case 3:
                AppUtils.OcrLanguageOption((ToolOptions) first, (Function1) second, composer,
                        AppUtils.updateChangedFlags(changed | 1));
                break;
            default:
                AppUtils.OcrLanguagePicker((OcrLanguage) first, (Function1) second, composer,
                        AppUtils.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
