/*
 * Returns a view's autofill id through View.getAutofillId, a method that needs API level 26 or
 * later.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

/** View.getAutofillId(), which exists from API 26. */
public final class AutofillCompat {
    private AutofillCompat() {
    }

    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }
}
