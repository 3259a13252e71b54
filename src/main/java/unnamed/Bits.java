package unnamed;

/** The steps of a data class's hashCode. */
public final class Bits {
	public static int hashInt(int value, int acc, int multiplier) {
		return (acc + value) * multiplier;
	}

	public static int hashFloat(float value, int acc, int multiplier) {
		return (acc + Float.hashCode(value)) * multiplier;
	}

	/** Layout's write of the compound key hash into the current node, after the caller's check. */
	public static void updateKeyHash(int hash, Composer composer, int sameHash, NodeSetter setter) {
		NodeKeys.setKeyHash(hash, composer, sameHash, setter);
	}

	public static String rangeMessage(int from, int to, String prefix, String middle) {
		return prefix + from + middle + to;
	}
}
