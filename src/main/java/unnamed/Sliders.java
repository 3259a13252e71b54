package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** material3 Slider in the form R8 left. */
public final class Sliders {
    private Sliders() {
    }

    /**
     * Slider([value], [onValueChange], [modifier], valueRange = [range]). The boolean and the two
     * objects stand for arguments that R8 removed: the slider keeps its defaults and stays enabled.
     */
    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean removed, ValueRange range,
            Object removed1, Object removed2, Composer composer, int changed) {
        SlidersKt.valueSlider(value, onValueChange, modifier, range, composer, 0);
    }
}
