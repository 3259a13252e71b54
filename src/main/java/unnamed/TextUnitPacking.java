package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** ui-unit's TextUnit packing: w is a value of a unit type as one long. */
public final class TextUnitPacking {
	public static long w(float value, long type) {
		return TextUnitKt.pack(type, value);
	}
}
