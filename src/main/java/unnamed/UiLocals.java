package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

/** The focus manager local (LocalFocusManager), which the settings content reads but does not use. */
public final class UiLocals {

    private UiLocals() {
    }

    public static final LocalRef LOCAL = new LocalRef() {
        @Override
        public Object read(androidx.compose.runtime.Composer composer) {
            return composer.consume(CompositionLocalsKt.getLocalFocusManager());
        }
    };
}
