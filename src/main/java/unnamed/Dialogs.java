package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 AlertDialog in the form R8 left. */
public final class Dialogs {
    private Dialogs() {
    }

    /**
     * AlertDialog([onDismiss], [confirmButton], [modifier], [dismissButton], title = [title], text =
     * [text], ...). A null or 0 in the other arguments stands for the default that R8 removed with the
     * default mask; icon and tonalElevation were removed and keep their defaults.
     */
    public static void alertDialog(Function0 onDismiss, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, Object properties, Composer composer, int changed) {
        DialogsKt.alertDialog(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, 0, 0);
    }
}
