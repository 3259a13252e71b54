/*
 * Builds one font family from four weighted fonts and an EditorTypography of ten text styles that
 * all use it. fontFamily is declared first, so it is set before the textStyles initializer calls
 * createTextStyle, which reads it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public abstract class FontCatalog {
	public static final FontFamilyValue fontFamily = new FontFamilyValue(Objects.requireNonNull(Arrays.asList(createWeightedFont(FontWeightValue.l), createWeightedFont(FontWeightValue.m), createWeightedFont(FontWeightValue.n), createWeightedFont(FontWeightValue.o))));
	/**
	 * Each style is (font size, line height, weight); the trailing 31 is passed on unchanged.
	 */
	public static final EditorTypography textStyles = new EditorTypography(
		createTextStyle(24, 32, FontWeightValue.n),
		createTextStyle(22, 28, FontWeightValue.n),
		createTextStyle(16, 24, FontWeightValue.n),
		createTextStyle(14, 20, FontWeightValue.n),
		createTextStyle(16, 24, FontWeightValue.l),
		createTextStyle(14, 20, FontWeightValue.l),
		createTextStyle(12, 16, FontWeightValue.l),
		createTextStyle(14, 20, FontWeightValue.n),
		createTextStyle(12, 16, FontWeightValue.m),
		createTextStyle(12, 16, FontWeightValue.m),
		31);

	public static final AppFont createWeightedFont(FontWeightValue weight) {
		// Accepts weights 1 to 1000 inclusive: 400 passes, while 0 or 1001 goes to
		// throwIllegalArgument.
		if (1 <= weight.weight && weight.weight < 1001) {
			return new AppFont(weight, new VariationSettings(new WeightVariation[]{new WeightVariation(weight.weight)}));
		} else {
			ErrorReporter.throwIllegalArgument(StringUtils.concatValue(weight.weight, "'wght' value must be in [1, 1000]. Actual: "));
			// Reached only if throwIllegalArgument returns instead of throwing.
			return null;
		}
	}

	public static final EditorTextStyle createTextStyle(int size, int height, FontWeightValue weight) {
		// Size and line height are turned into text units; every other argument is fixed, so the
		// styles differ only in size, height and weight.
		return new EditorTextStyle(0L, KernelFilter.toTextUnit(size), weight, fontFamily, 0L, 0, KernelFilter.toTextUnit(height), 16646105);
	}
}
