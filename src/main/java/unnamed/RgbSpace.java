package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;

/** An RGB colour space with its transfer function. */
public final class RgbSpace extends ColorSpaceModel {
    public final TransferCurve transfer;

    public RgbSpace(Rgb space, long model) {
        super(space, model);
        transfer = new TransferCurve(space.getEotf());
    }
}
