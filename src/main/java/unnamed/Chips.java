package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** material3 FilterChip in the form R8 left. */
public final class Chips {
    private Chips() {
    }

    /**
     * FilterChip([selected], [onClick], [label], [modifier]). The boolean and the four objects after
     * [modifier] stand for arguments that R8 removed: the chip keeps its defaults and stays enabled.
     */
    public static void chip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean removed,
            Object removed1, Object removed2, Object removed3, Object removed4, Composer composer, int changed) {
        ChipsKt.filterChip(selected, onClick, label, modifier, composer, 0);
    }

    /** FilterChip as CoverAndSettingsContent calls it: the same call as SegmentButton's. */
    public static void filterChip(boolean selected, Function0<?> onClick, Function2<?, ?, ?> label, Object modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, unnamed.Composer composer, int changed) {
        SegmentButton.segmentButton(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, composer, changed);
    }
}
