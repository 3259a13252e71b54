package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import java.util.Map;
import java.util.WeakHashMap;

/** material3 LocalColorScheme as MixedUtils reads it, and the colour of a colour-scheme token. */
public final class LocalColors {

    private LocalColors() {
    }

    private static final Map<androidx.compose.material3.ColorScheme, ColorScheme> SCHEMES = new WeakHashMap<>();

    /** MaterialTheme.colorScheme, one adapter per scheme so that what is cached on it is kept. */
    public static final ComposedLocal current = new ComposedLocal() {
        @Override
        public Object read(androidx.compose.runtime.Composer composer) {
            androidx.compose.material3.ColorScheme scheme = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
            synchronized (SCHEMES) {
                ColorScheme colors = SCHEMES.get(scheme);
                if (colors == null) {
                    colors = new ColorScheme(scheme);
                    SCHEMES.put(scheme, colors);
                }
                return colors;
            }
        }
    };

    /** The colour of ColorSchemeKeyTokens entry [token] - 1 (e.g. 24 is Outline). */
    public static long fromToken(ColorScheme colors, int token) {
        return ColorSchemeKt.fromToken(colors.scheme, ColorSchemeKeyTokens.values()[token - 1]);
    }
}
