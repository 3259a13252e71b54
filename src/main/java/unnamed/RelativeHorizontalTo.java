/*
 * Path segment that carries a single float offset dx and uses it alone for equality, hashing and
 * its text form.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathSegment {
	public final float dx;

	public RelativeHorizontalTo(float dx) {
		super(3);
		this.dx = dx;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RelativeHorizontalTo)) {
			return false;
		}
		// Float.compare keeps equals consistent with Float.hashCode, NaN included.
		return Float.compare(dx, ((RelativeHorizontalTo) obj).dx) == 0;
	}

	public final int hashCode() {
		return Float.hashCode(dx);
	}

	public final String toString() {
		return StringFormat.finish(new StringBuilder("RelativeHorizontalTo(dx="), dx, ')');
	}

}
