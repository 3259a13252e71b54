/*
 * Wraps a platform AutofillId as compose-ui's AutofillIdCompat, converting it once in the
 * constructor.
 */
package unnamed;

import android.view.autofill.AutofillId;

import androidx.compose.ui.platform.coreshims.AutofillIdCompat;

/** compose-ui's AutofillIdCompat of a view's AutofillId. */
public final class AutofillTarget {
    public final AutofillIdCompat id;

    public AutofillTarget(AutofillId id) {
        this.id = AutofillIdCompat.toAutofillIdCompat(id);
    }
}
