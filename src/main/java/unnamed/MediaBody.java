/*
 * Response body with a fixed length and content source. The media type is parsed again from the
 * stored content-type string on every call.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MediaBody extends ResponseBodyRef {
	public final String contentType;
	public final long size;
	public final jg2 content;

	@Override
	public final long b() {
		return this.size;
	}

	@Override
	public final MediaTypeValue contentType() {
		String type = this.contentType;
		MediaTypeValue mediaType;
		if (type != null) {
			Pattern pattern = MediaTypeValue.b;

			try {
				// A content type that fails to parse with IllegalArgumentException gives null, the
				// same as no content type at all.
				mediaType = ci1.q(type);
			} catch (IllegalArgumentException e) {
				mediaType = null;
			}
		} else {
			mediaType = null;
		}

		return mediaType;
	}

	@Override
	public final uo V() {
		return this.content;
	}

	public MediaBody(String contentType, long size, jg2 content) {
		this.contentType = contentType;
		this.size = size;
		this.content = content;
	}
}
