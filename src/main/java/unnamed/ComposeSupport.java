package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose runtime and ui helpers under one name. */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** stringResource(id): the string of resource [id] in the current configuration. */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** mutableStateOf(value, policy), as the code's MutableValue. */
    public static MutableValue mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new MutableValue(SnapshotStateKt.mutableStateOf(value, policy));
    }
}
