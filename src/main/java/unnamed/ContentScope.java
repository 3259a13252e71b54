package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** The scope of SingleChoiceSegmentedButtonRow's content: each button takes an equal share of the row. */
public final class ContentScope {

    /** `modifier.weight(1f)` of the row scope. */
    public UiModifier scopedModifier(Modifier modifier) {
        return UiModifier.of(UiModifier.library(modifier).then(new LayoutWeightElement(1.0f, true)));
    }
}
