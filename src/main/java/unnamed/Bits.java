package unnamed;

/** The steps of a data class's hashCode. */
public final class Bits {
	public static int hashInt(int value, int acc, int multiplier) {
		return (acc + value) * multiplier;
	}

	public static int hashFloat(float value, int acc, int multiplier) {
		return (acc + Float.hashCode(value)) * multiplier;
	}
}
