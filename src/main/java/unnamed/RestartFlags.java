package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed flags a restart lambda passes when its composable runs again (`updateChangedFlags(changed | 1)`). */
public final class RestartFlags {

    private RestartFlags() {
    }

    public static int of(int changed) {
        return RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }
}
