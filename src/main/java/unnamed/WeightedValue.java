package unnamed;

import androidx.compose.animation.core.Easing;

public final class WeightedValue {
	public final Float weight;
	public Easing extra;

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else {
			if (other instanceof WeightedValue) {
				WeightedValue that = (WeightedValue) other;
				// weight is dereferenced here and in hashCode, so it must not be null; extra is
				// compared and hashed null-safely.
				if (that.weight.equals(this.weight) && NullSafeObjects.areEqual(that.extra, this.extra)) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Bits.hashInt(0, this.weight.hashCode() * 31, 31) + (this.extra == null ? 0 : this.extra.hashCode());
	}

	public WeightedValue(Float weight, Easing extra) {
		this.weight = weight;
		this.extra = extra;
	}
}
