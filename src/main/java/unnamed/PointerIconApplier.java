/*
 * Singleton that sets a view's pointer icon from a PointerIconType: a SystemIcon supplies its own
 * system type, and any other type falls back to system icon 1000.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {
    public static final PointerIconApplier INSTANCE = new PointerIconApplier();

    public final void applyPointerIcon(View view, PointerIconType pointerIconType) {
        PointerIcon androidPointerIcon;
        if (pointerIconType instanceof SystemIcon) {
            androidPointerIcon = PointerIcon.getSystemIcon(view.getContext(), ((SystemIcon) pointerIconType).type);
        } else {
            androidPointerIcon = PointerIcon.getSystemIcon(view.getContext(), 1000);
        }
        // The icon is set only when it differs from the view's current one, which skips a
        // redundant setPointerIcon call.
        if (!NullSafeObjects.areEqual(view.getPointerIcon(), androidPointerIcon)) {
            view.setPointerIcon(androidPointerIcon);
        }
    }
}
