package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Horizontal scrolling as the chip row uses it. */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /** rememberScrollState(): a scroll state starting at 0 that survives recomposition. */
    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.horizontalScroll(state) with its defaults. */
    public static UiModifier scrollModifier(ScrollState state) {
        return UiModifier.of(ScrollKt.horizontalScroll(Modifier.Companion, state, true, null, false));
    }
}
