/*
 * Immutable pair of float coordinates with value equality.
 */
package unnamed;

public final class Corner {
	public final float x;
	public final float y;

	public Corner(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Corner)) {
			return false;
		}
		Corner corner = (Corner) obj;
		// Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, and hashCode below stays
		// consistent with it as 31 * hash(x) + hash(y).
		return Float.compare(x, corner.x) == 0 && Float.compare(y, corner.y) == 0;
	}

	public final int hashCode() {
		return Float.hashCode(y) + ((Float.hashCode(x)) * 31);
	}

	public final String toString() {
		return "Corner(x=" + x + ", y=" + y + ")";
	}
}
