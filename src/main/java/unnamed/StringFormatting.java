package unnamed;

/** A string template that R8 outlined: [prefix] + [value] + [suffix]. */
public final class StringFormatting {
    private StringFormatting() {
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
