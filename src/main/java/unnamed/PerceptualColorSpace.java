package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** The perceptual colour space (Oklab) in which colours are mixed. */
public final class PerceptualColorSpace extends ColorSpaceModel {
    public PerceptualColorSpace(ColorSpace space, long model) {
        super(space, model);
    }
}
