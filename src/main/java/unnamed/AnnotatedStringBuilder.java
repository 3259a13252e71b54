/*
 * Builds annotated text step by step: characters go into buffer, and three lists collect span,
 * link and text-to-speech ranges shifted by the buffer length at the moment each piece was
 * appended. Appending an AnnotatedText copies its ranges, and the sliced append also trims them to
 * the slice and rebases them to its start. toAnnotatedString converts every collected range using
 * the final buffer length and turns empty lists into null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
	public final StringBuilder buffer = new StringBuilder(16);
	public final ArrayList annotations = new ArrayList();
	public final ArrayList linkAnnotations = new ArrayList();
	public final ArrayList ttsAnnotations = new ArrayList();

	public AnnotatedStringBuilder() {
		new ArrayList();
	}

	/**
	 * The range is stored as given, in buffer coordinates, without any bounds or order check.
	 */
	public final void addAnnotation(SpanStyleValue annotation, int start, int end) {
		annotations.add(new ae(annotation, start, end));
	}

	@Override
	public final Appendable append(CharSequence text, int start, int end) {
		if (text instanceof AnnotatedText) {
			AnnotatedText annotatedString = (AnnotatedText) text;
			// The buffer length before appending is the offset for every copied range: with "ab"
			// already present (length 2), a slice range 0..3 is stored as 2..5.
			final int length = buffer.length();
			buffer.append(annotatedString.text, start, end);

			// Span ranges for the slice come from AnnotatedStrings.b; a null result adds none.
			List<ce> annotations = AnnotatedStrings.b(annotatedString, start, end);
			if (annotations != null) {
				int size2 = annotations.size();
				for (int i = 0; i < size2; i++) {
					final ce annotation = annotations.get(i);
					addAnnotation((SpanStyleValue) annotation.tag, annotation.start + length, annotation.end + length);
				}
			}

			List<ce> links;
			// An empty slice contributes no link ranges.
			if (start == end) {
				links = null;
			} else {
				links = annotatedString.linkAnnotations;
				if (links != null) {
					// When the whole text is requested, the source list is used unchanged;
					// otherwise only ranges accepted by AnnotatedStrings.c are kept, then clamped and rebased.
					if (start != 0 || end < annotatedString.text.length()) {
						List<ce> filtered = new ArrayList(links.size());
						int size = links.size();

						for (int i = 0; i < size; i++) {
							final ce r = (ce) links.get(i);
							if (AnnotatedStrings.c(start, end, r.start, r.end)) {
								filtered.add(r);
							}
						}

						List<ce> mapped = new ArrayList(filtered.size());
						int size1 = filtered.size();

						for (int i = 0; i < size1; i++) {
							final ce r1 = (ce) filtered.get(i);
							Object tag = r1.tag;

							// Clamp into the slice, then rebase: with start=5 and end=10, a range
							// 3..7 becomes 5..7 and then 0..2, and later length is added.
							final int r1Start = Ranges.coerceInt(r1.start, start, end) - start;
							final int r1End = Ranges.coerceInt(r1.end, start, end) - start;

							mapped.add(new ce(tag, r1Start, r1End));
						}

						links = mapped;
					}
				}
			}

			if (links != null) {
				final int size2 = links.size();

				for (int i = 0; i < size2; i++) {
					final ce annotation2 = (ce) links.get(i);
					this.linkAnnotations.add(new ae((f72) annotation2.tag, annotation2.start + length, annotation2.end + length));
				}
			}

			List<ce> ttsAnnotations;
			label84:
			{
				// Same trimming as for links, applied to text-to-speech ranges, which also carry a
				// value string.
				if (start != end) {
					ttsAnnotations = annotatedString.ttsAnnotations;
					if (ttsAnnotations != null) {
						if (start != 0 || end < annotatedString.text.length()) {
							List<ce> filtered = new ArrayList(ttsAnnotations.size());
							int size = ttsAnnotations.size();

							for (int i = 0; i < size; i++) {
								final ce r = (ce) ttsAnnotations.get(i);
								if (AnnotatedStrings.c(start, end, r.start, r.end)) {
									filtered.add(r);
								}
							}

							List<ce> mapped = new ArrayList(filtered.size());
							int size1 = filtered.size();

							for (int i = 0; i < size1; i++) {
								final ce r1 = (ce) filtered.get(i);
								String details = r1.value;
								Object tag = r1.tag;
								final int r1Start = Ranges.coerceInt(r1.start, start, end) - start;
								final int r1End = Ranges.coerceInt(r1.end, start, end) - start;

								mapped.add(new ce(r1Start, r1End, tag, details));
							}

							ttsAnnotations = mapped;
						}
						// Leaves the block with the list (whole or trimmed) and skips the null
						// assignment below.
						break label84;
					}
				}

				ttsAnnotations = null;
			}

			if (ttsAnnotations != null) {
				final int size2 = ttsAnnotations.size();

				for (int i = 0; i < size2; i++) {
					final ce annotation3 = (ce) ttsAnnotations.get(i);
					this.ttsAnnotations.add(new ae(annotation3.start + length, annotation3.end + length, annotation3.tag, annotation3.value));
				}
			}
		} else {
			// A plain CharSequence adds characters only, no annotations.
			buffer.append(text, start, end);
		}
		return this;
	}

	/**
	 * Copies the whole text with every range shifted by the current buffer length and no trimming;
	 * span ranges are read from spanAnnotations directly here, not through AnnotatedStrings.b.
	 */
	public final void appendAnnotated(AnnotatedText annotatedString) {
		final int offset = buffer.length();
		buffer.append(annotatedString.text);
		List<ce> annotations = annotatedString.spanAnnotations;
		if (annotations != null) {
			int size = annotations.size();
			for (int i = 0; i < size; i++) {
				final ce annotation = annotations.get(i);
				addAnnotation((SpanStyleValue) annotation.tag, annotation.start + offset, annotation.end + offset);
			}
		}
		List<ce> links = annotatedString.linkAnnotations;
		if (links != null) {
			int size2 = links.size();
			for (int i = 0; i < size2; i++) {
				final ce annotation2 = (ce) links.get(i);
				this.linkAnnotations.add(new ae((f72) annotation2.tag, annotation2.start + offset, annotation2.end + offset));
			}
		}
		List<ce> ttsAnnotations = annotatedString.ttsAnnotations;
		if (ttsAnnotations != null) {
			int size3 = ttsAnnotations.size();
			for (int i = 0; i < size3; i++) {
				final ce annotation3 = (ce) ttsAnnotations.get(i);
				this.ttsAnnotations.add(new ae(annotation3.start + offset, annotation3.end + offset, annotation3.tag, annotation3.value));
			}
		}
	}

	public final AnnotatedText toAnnotatedString() {
		final String string = this.buffer.toString();
		final ArrayList previous = this.annotations;
		List annotations = new ArrayList(previous.size());
		final int size = previous.size();

		for (int i = 0; i < size; ++i) {
			// Each stored range is converted by its a method, given the final buffer length.
			annotations.add(((ae) previous.get(i)).a(buffer.length()));
		}

		// Empty lists become null, so the result holds null instead of an empty list.
		if (annotations.isEmpty()) {
			annotations = null;
		}
		List linkAnnotations = new ArrayList(this.linkAnnotations.size());
		int size2 = this.linkAnnotations.size();
		for (int k = 0; k < size2; ++k) {
			linkAnnotations.add(((ae) this.linkAnnotations.get(k))
				.a(this.buffer.length()));
		}
		if (linkAnnotations.isEmpty()) {
			linkAnnotations = null;
		}
		List ttsAnnotations = new ArrayList(this.ttsAnnotations.size());
		int size3 = this.ttsAnnotations.size();
		for (int l = 0; l < size3; ++l) {
			ttsAnnotations.add(((ae) this.ttsAnnotations.get(l))
				.a(this.buffer.length()));
		}
		if (ttsAnnotations.isEmpty()) {
			ttsAnnotations = null;
		}
		return new AnnotatedText(string, annotations, linkAnnotations, ttsAnnotations);
	}

	/**
	 * Starts the builder with the given text and all its ranges at offset 0.
	 */
	public AnnotatedStringBuilder(AnnotatedText annotatedString) {
		this();
		this.appendAnnotated(annotatedString);
	}

	@Override
	public final Appendable append(CharSequence text) {
		// Routing AnnotatedText through appendAnnotated keeps its ranges; any other CharSequence
		// adds characters only.
		if (text instanceof AnnotatedText) {
			this.appendAnnotated((AnnotatedText) text);
		} else {
			this.buffer.append(text);
		}
		return this;
	}

	@Override
	public final Appendable append(char c) {
		this.buffer.append(c);
		return this;
	}
}
