/*
 * A local whose read wraps the nearest MaterialTheme typography in the code's TypeScale.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

/** material3 LocalTypography as CoverAndSettingsContent reads it. */
public final class TypographyLocals {

    private TypographyLocals() {
    }

    public static final ProvidableLocal LOCAL = new ProvidableLocal() {
        @Override
        public Object read(androidx.compose.runtime.Composer composer) {
            // The 0 is the changed-flags argument. Each read builds a fresh TypeScale rather than
            // reusing one.
            androidx.compose.material3.Typography typography = MaterialTheme.INSTANCE.getTypography(composer, 0);
            return new TypeScale(typography);
        }
    };
}
