package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 ModalBottomSheet in the form R8 left. */
public final class Sheets {
    private Sheets() {
    }

    /**
     * ModalBottomSheet([onDismiss], [modifier], [sheetState], ..., content = [content]). A null or 0 in
     * the other arguments stands for the default that R8 removed with the default mask; tonalElevation
     * was removed, and the drag handle, window insets and properties keep their defaults.
     */
    public static void modalSheet(Function0 onDismiss, Modifier modifier, Object sheetState, float sheetMaxWidth, Shape shape,
            long containerColor, long contentColor, long scrimColor, Object dragHandle, Object windowInsets,
            Object properties, Function3 content, Composer composer, int changed) {
        SheetsKt.modalSheet(onDismiss, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
                scrimColor, content, composer, 0);
    }
}
