/*
 * A ViewModel that only passes its SavedStateHandle to the superclass.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateViewModel extends ViewModel {
    public SavedStateViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
