package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3 Text in the compiled default-argument form the code calls. */
public final class TextViews {
    private TextViews() {
    }

    /**
     * Text([text], ...). [mask] marks, by material3 Text's parameter numbers, the arguments left at
     * their defaults: 1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 8 textDecoration, 9 textAlign,
     * 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style. The arguments in
     * between were removed by R8.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            Object decorationOrAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyleValue style, Composer composer, int changed, int changed1, int mask) {
        TextViewsKt.maskedText(text, modifier, color, fontSize, letterSpacing, decorationOrAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }

    /** Text as CoverAndSettingsContent calls it. */
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlignment align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleData style, unnamed.Composer composer,
            int changed, int changed1, int mask) {
        TextCallKt.callText(composer.real, text, modifier, color, align, overflow, softWrap, maxLines, minLines,
                style == null ? null : style.style, mask);
    }
}
