package unnamed;

import java.util.Arrays;
import java.util.Objects;

public abstract class FontCatalog {
	/**
	 * Declared before textStyles on purpose: static fields initialize in textual order, and
	 * createTextStyle reads fontFamily, so swapping them would build every style with a null
	 * family.
	 */
	public static final zx0 fontFamily = new zx0(Objects.requireNonNull(Arrays.asList(createWeightedFont(bz0.l), createWeightedFont(bz0.m), createWeightedFont(bz0.n), createWeightedFont(bz0.o))));
	public static final td3 textStyles = new td3(
		createTextStyle(24, 32, bz0.n),
		createTextStyle(22, 28, bz0.n),
		createTextStyle(16, 24, bz0.n),
		createTextStyle(14, 20, bz0.n),
		createTextStyle(16, 24, bz0.l),
		createTextStyle(14, 20, bz0.l),
		createTextStyle(12, 16, bz0.l),
		createTextStyle(14, 20, bz0.n),
		createTextStyle(12, 16, bz0.m),
		createTextStyle(12, 16, bz0.m),
		31);

	/**
	 * Only weights 1 to 1000 inclusive pass; the null return is reached only if
	 * throwIllegalArgument returns.
	 */
	public static final oj2 createWeightedFont(bz0 weight) {
		if (1 <= weight.weight && weight.weight < 1001) {
			return new oj2(weight, new az0(new zy0[]{new zy0(weight.weight)}));
		} else {
			ErrorReporter.throwIllegalArgument(StringUtils.concatValue(weight.weight, "'wght' value must be in [1, 1000]. Actual: "));
			return null;
		}
	}

	public static final b93 createTextStyle(int size, int height, bz0 weight) {
		return new b93(0L, KernelFilter.toTextUnit(size), weight, fontFamily, 0L, 0, KernelFilter.toTextUnit(height), 16646105);
	}
}
