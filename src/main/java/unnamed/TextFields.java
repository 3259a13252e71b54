package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** material3 OutlinedTextField in the compiled default-argument form the code calls. */
public final class TextFields {
    private TextFields() {
    }

    /**
     * OutlinedTextField([value], [onValueChange], ...). [mask] marks, by OutlinedTextField's parameter
     * numbers, the arguments left at their defaults: 2 modifier, 3 enabled, 5 textStyle, 6 label,
     * 7 placeholder, 8 leadingIcon, 9 trailingIcon, 12 supportingText, 14 visualTransformation,
     * 15 keyboardOptions, 16 keyboardActions, 17 singleLine, 18 maxLines, 19 minLines,
     * 20 interactionSource, 21 shape. readOnly, prefix, suffix, isError and colors were removed by R8
     * and keep their defaults.
     */
    public static void outlinedField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            Object textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Composer composer,
            int changed, int changed1, int mask) {
        TextFieldsKt.maskedOutlinedField(value, onValueChange, modifier, enabled, textStyle, label, placeholder,
                leadingIcon, trailingIcon, supportingText, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, interactionSource, shape, mask, composer, 0, 0);
    }

    /** OutlinedTextField as CoverAndSettingsContent calls it: the same call as TextInputBox's. */
    public static void outlined(String value, Function1<?, ?> onValueChange, Modifier modifier, boolean enabled, Object textStyle,
            Function2<?, ?, ?> label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
            Object supportingText, Object visualTransformation, boolean singleLine, int maxLines, int minLines, Object interactionSource,
            Object shape, unnamed.Composer composer, int changed, int changed1, int mask) {
        TextInputBox.textField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix,
                suffix, supportingText, visualTransformation, singleLine, maxLines, minLines, interactionSource, shape, composer, changed,
                changed1, mask);
    }
}
