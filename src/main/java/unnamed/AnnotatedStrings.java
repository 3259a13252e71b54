package unnamed;

import androidx.compose.ui.text.AnnotatedStringKt;
import java.util.ArrayList;
import java.util.List;

/** ui-text's AnnotatedString helpers. */
public final class AnnotatedStrings {
	/** The span annotations of text that meet start..end, clamped to it and counted from start. */
	public static List<ce> b(AnnotatedText text, int start, int end) {
		List<ce> spans = text.spanAnnotations;
		if (start == end || spans == null) {
			return null;
		}
		if (start == 0 && end >= text.text.length()) {
			return spans;
		}
		List<ce> local = new ArrayList<>();
		for (ce range : spans) {
			if (c(start, end, range.start, range.end)) {
				local.add(new ce(range.tag, Ranges.coerceInt(range.start, start, end) - start, Ranges.coerceInt(range.end, start, end) - start));
			}
		}
		return local;
	}

	public static boolean c(int start, int end, int otherStart, int otherEnd) {
		return AnnotatedStringKt.intersect(start, end, otherStart, otherEnd);
	}
}
